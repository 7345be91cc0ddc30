/*
 * Stand-in for kXML 1 (not served): a document parsed by kXML 2.
 */
package org.kxml.kdom;

import java.io.IOException;

import org.kxml.parser.XmlParser;
import org.xmlpull.v1.XmlPullParserException;

public class Document {

    private final org.kxml2.kdom.Document document = new org.kxml2.kdom.Document();

    public void parse(XmlParser parser) throws IOException, XmlPullParserException {
        document.parse(parser);
    }

    public Element getRootElement() {
        return new Element(document.getRootElement());
    }
}
