import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import org.kxml.Attribute;
import org.kxml.kdom.Document;
import org.kxml.kdom.Element;
import org.kxml.parser.XmlParser;

/**
 * Turns the schedule XML text into ScheduleBean objects in the static ScheduleVector, using the
 * kXML DOM. parseXML makes a new vector only after the document parses, so a failed parse keeps
 * the previous vector, or null if none was made before. Each Match element under a ScheduleXML
 * root becomes one bean, holding its Number attribute and the text of its Team1, Team2, Venue,
 * Stadium and Day children. TempSVector and vectorIncreament hold the current selection, which
 * other screens set.
 */
public class XMLParser {

    public static Vector ScheduleVector;
    public static Vector TempSVector;
    public static int vectorIncreament = 0;

    // node type of an element child
    private static final int ELEMENT_TYPE = 4;

    public boolean parseXML(String docText) throws Exception {
        try {
            Document doc = new Document();
            InputStream is = new ByteArrayInputStream(docText.getBytes());
            XmlParser parser = new XmlParser(new InputStreamReader(is));

            doc.parse(parser);

            Element root = doc.getRootElement();
            ScheduleVector = new Vector();
            parseSchedule(root);
        } catch (Exception ex) {
            // The cause is dropped; every failure, whether from parsing or building beans, ends as
            // this one message.
            throw new Exception("Init XML file parsing error.");
        }

        return true;
    }

    private void parseSchedule(Element root) {
        // With any other root name the new vector stays empty.
        if (!root.getName().equals("ScheduleXML")) {
            return;
        }

        int count = root.getChildCount();
        for (int i = 0; i < count; i++) {
            // Text and other non-element children, such as whitespace between tags, are skipped.
            if (root.getType(i) != ELEMENT_TYPE) {
                continue;
            }

            Element eChild = root.getElement(i);
            if (!eChild.getName().equals("Match")) {
                continue;
            }
            ScheduleBean matchBean = new ScheduleBean();

            Attribute matchNo = eChild.getAttribute("Number");
            matchBean.setMatchNumber(matchNo.getValue());

            parseMatches(matchBean, eChild);
            ScheduleVector.addElement(matchBean);
        }

        System.gc();
    }

    private void parseMatches(ScheduleBean match, Element root) {
        if (!root.getName().equals("Match")) {
            return;
        }

        int count = root.getChildCount();
        for (int i = 0; i < count; i++) {
            if (root.getType(i) != ELEMENT_TYPE) {
                continue;
            }

            Element eChild = root.getElement(i);

            // Unknown child names are ignored; a repeated tag calls its setter again, so the later
            // text is the one passed last.
            if (eChild.getName().equals("Team1")) {
                match.setTeam1(eChild.getText());
            } else if (eChild.getName().equals("Team2")) {
                match.setTeam2(eChild.getText());
            } else if (eChild.getName().equals("Venue")) {
                match.setVenue(eChild.getText());
            } else if (eChild.getName().equals("Stadium")) {
                match.setStadium(eChild.getText());
            } else if (eChild.getName().equals("Day")) {
                match.setDay(eChild.getText());
            }
        }
    }
}
