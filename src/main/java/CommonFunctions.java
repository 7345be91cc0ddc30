/*
 * Static helpers for image scaling, integer percentages, random numbers and word wrapping, none of
 * which keep state between calls. The canvas uses getPercentage for its layout sizes and scale to
 * fit its images to them.
 */
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public class CommonFunctions {

	public static Image scale(Image source, int targetWidth, int targetHeight) {

		try {
			int sourceWidth = source.getWidth();
			int sourceHeight = source.getHeight();

			// Nearest-neighbour scaling: target row i reads source row
			// i*sourceHeight/targetHeight, and j is where that row starts. Scaling 100x80 to
			// 50x40, row 3 reads source row 6 (j = 600), and column 10 reads index 20 + 600 = 620.
			int[] srcData = new int[sourceWidth * sourceHeight];
			source.getRGB(srcData, 0, sourceWidth, 0, 0, sourceWidth,
					sourceHeight);
			int[] tagData = new int[targetWidth * targetHeight];
			for (int i = 0; i < targetHeight; i++) {
				int j = i * sourceHeight / targetHeight * sourceWidth;
				int l = i * targetWidth;
				for (int k = 0; k < targetWidth; k++) {
					int i1 = k * sourceWidth / targetWidth + j;
					tagData[(k + l)] = srcData[i1];
				}
			}
			return Image.createRGBImage(tagData, targetWidth, targetHeight,
					true);

		} catch (Exception e) {
			// Any Exception or Error, such as an OutOfMemoryError or a target size of zero, gives
			// back the source unscaled.
			return source;
		} catch (Error e) {
			return source;
		}

	}

	public static int getPercentage(int P1, int P2) {
		return (P1 * P2) / 100;
	}

	public static int randam(int start, int end) {
		Random r = new Random();
		// The result lies from start up to end - 1. Equal start and end divide by zero.
		return (start + Math.abs(r.nextInt()) % (end - start));
	}

	/**
	 * This method break the String into Seperate String Array depending upon
	 * the screen width.
	 * 
	 * @param Message
	 * @return String[]
	 */

	public static String[] getTextRows(String Message, Font font, int width) {

		String Specialcharacter="";
		String Special="#";
		width = width - 5;

		Vector Message_vect = new Vector();
		StringBuffer line = new StringBuffer();
		int startPos = 0;
		int spacePos = Message.indexOf(' ');
		if (spacePos == -1) {
			spacePos = Message.length();
		}
		int lineWidth = 0;
		int spaceWidth = font.stringWidth(" ");
		while (spacePos != -1) {
			String word = Message.substring(startPos, spacePos);
			Specialcharacter = "";
			// The character after a space is read only when the space comes before the last three
			// characters. A '#' closer to the end stays in the text, so "ab #c" is one row.
			if (spacePos < Message.length()-3) {
				Specialcharacter = Message.substring(spacePos + 1, spacePos + 2);
			}
			Specialcharacter.trim();
			int textlen = font.stringWidth(word);
			lineWidth = lineWidth + textlen;
			if (line.length() > 0) {
				lineWidth = lineWidth + spaceWidth;
			}

			// a '#' right after a space forces a line break
			if (((line.length() > 0) && (lineWidth > width))
					|| Special.equalsIgnoreCase(Specialcharacter)) {
				// On a '#', the word closes the current line: "ab #cd" gives the rows "ab" and
				// "cd".
				if(Special.equalsIgnoreCase(Specialcharacter)){
					if (line.length() > 0) {
						line.append(' ');
					}
					line.append(word);
				}
				Message_vect.addElement(line.toString());
				line.setLength(0);

				if(!Special.equalsIgnoreCase(Specialcharacter)){
				line.append(word);
				}
				// The width count restarts with the word that begins the new line, or at 0 after a
				// '#' break, where the word ends the old line.
				lineWidth = Special.equalsIgnoreCase(Specialcharacter) ? 0 : textlen;
			} else {

				if (line.length() > 0) {
					line.append(' ');
				}
				line.append(word);

			}
			if(spacePos==Message.length()){
				break;
			}
			// skip the '#' marker as well as the space
			if(Special.equalsIgnoreCase(Specialcharacter)){
				startPos=spacePos+2;
			}else{
				startPos=spacePos+1;
			}
			spacePos = Message.indexOf(' ', startPos);
			if (spacePos == -1) {
				spacePos = Message.length();
			}

		}
		if (line.length() > 0) {
			Message_vect.addElement(line.toString());
		}

		String[] rowData = new String[Message_vect.size()];
		Message_vect.copyInto(rowData);
		return rowData;

	}
}
