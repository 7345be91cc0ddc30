/*
 * Stand-in for kXML 1 (not served): kXML 2's parser, reading from the given reader.
 */
package org.kxml.parser;

import java.io.Reader;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlParser extends KXmlParser {

    public XmlParser(Reader reader) throws XmlPullParserException {
        setInput(reader);
    }
}
