/*
 * Stand-in for kXML 1 (not served): a view of a kXML 2 element in which an element child's type
 * is ELEMENT (4); other children answer 0.
 */
package org.kxml.kdom;

import org.kxml.Attribute;
import org.kxml2.kdom.Node;

public class Element {

    public static final int ELEMENT = 4;

    private final org.kxml2.kdom.Element element;

    Element(org.kxml2.kdom.Element element) {
        this.element = element;
    }

    public String getName() {
        return element.getName();
    }

    public int getChildCount() {
        return element.getChildCount();
    }

    public int getType(int index) {
        return element.getType(index) == Node.ELEMENT ? ELEMENT : 0;
    }

    public Element getElement(int index) {
        return new Element(element.getElement(index));
    }

    /**
     * Answers null where the element has no such attribute.
     */
    public Attribute getAttribute(String name) {
        String value = element.getAttributeValue(null, name);
        return value == null ? null : new Attribute(value);
    }

    /**
     * The element's text children, joined.
     */
    public String getText() {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < element.getChildCount(); i++) {
            if (element.isText(i)) {
                text.append(element.getText(i));
            }
        }
        return text.toString();
    }
}
