/*
 * Stand-in for kXML 1 (not served): an attribute's value, as org.kxml.kdom.Element hands it out.
 */
package org.kxml;

public class Attribute {

    private String value;

    public Attribute(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
