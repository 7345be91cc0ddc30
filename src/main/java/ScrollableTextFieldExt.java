import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * A class which represents a scrollable text field.
 */

public class ScrollableTextFieldExt {

    /** The scrollbar's width. Defaults to 4 px. */
    public int scrollbarWidth = 4;
    /** The scrollbar's height. */
    public int scrollbarHeight = 0;
    /**
     * Top of the scrollbar in the inner area, kept proportional to textOffset.
     */
    private int scrollOffset = 0;

    /** The scrollbar's color. Defaults to blue. */
    public int scrollbarColor = 0xFF;
    /** The border width. Defaults to 1 px. */
    public int borderWidth = 1;
    /** The border color. Defaults to black. */
    public int borderColor = 0x000000;
    /** The background color. Defaults to white. */
    public int bgColor = 0xFFFFFF;
    /** The text font. Defaults to MONOSPACE, PLAIN, SMALL. */
    public Font textFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    /** The text color. Defaults to blue. */

    public int textColor = 0xFF;
    
    private int padding = 1;                // The padding between the border and the text
    private int lineSpacing = 2;          // The spacing between two successive lines
    
    private int width = 0;                      // The width of the text field (including borders)
    private int height = 0;                     // The height of the text field (including borders)

    private int innerWidth = 0;             // The width of the actual text (without borders,
                                            // scrollbar etc)
    private int innerHeight = 0;            // The height of the actual text (without borders
                                            // scrollbar etc)
    private int textOffset = 0;     // The current offset for the text (for scrolling)
    private int totalTextHeight = 0;    // The total height of all the text (used to calculate
                                        //  scrollbar height).

    private String[] textRows = null;   // The text rows
    
    
    //Paramerter to decide X and Y position 
    private int x;
    private int y;
    
    /**
     * Sets the x,y coordinate of the text-feild
     * 
     * @param x	The x coordinate
     * @param y The y coordinate
     * 
     */    
    public void setXYCordinate(int x,int y){
    this.x=x;
    this.y=y;
    
    }
    
    /**
     * Sets the width and height of the text field.
     * The width and height includes any borders so they
     * must be set larger to accomodate the border width.
     *
     * @param w		The text field width
     * @param h		The text field height
     */
    public void setWidthHeight(int w, int h) {
        this.width = w;
        this.height = h;
        
        // With the defaults, w = 100 gives innerWidth 100 - 2 - 2 - 4 = 92, and h = 60 gives
        // innerHeight 56. Call this before setText, which wraps to innerWidth.
        this.innerWidth = w - 2*borderWidth - 2*padding - scrollbarWidth;
        this.innerHeight = h - 2*borderWidth - 2*padding;
    }

    /**
     * Paint this TextFieldExt on the specified Graphics context.
     *
     * @param g		The Graphics context to paint on
     */
    public void paint(Graphics g) {
        // Every translate is undone at the end, so the caller's origin is restored; the clip is
        // not.
        g.translate(x, y);
        // Color,etc
        g.setColor(textColor);
        g.setFont(textFont);
        
        // Draw the content
        g.translate(borderWidth+padding, borderWidth+padding);
        // The clip hides rows scrolled above or below the inner area.
        g.setClip(0, 0, innerWidth, innerHeight);
        if (textRows != null) {
            for (int i=0; i<textRows.length; i++)
                g.drawString(textRows[i], 0, i*(textFont.getHeight()+lineSpacing)-textOffset, Graphics.TOP|Graphics.LEFT);
        }
        
        g.setClip(0, 0, width, height);
         //Draw the scrollbar
        if(scrollbarHeight<height-15){
        g.setColor(scrollbarColor);
        g.fillRect(innerWidth, scrollOffset, scrollbarWidth, scrollbarHeight);
        }
        
        
        g.translate(-(borderWidth+padding), -(borderWidth+padding));
        g.translate(-x, -y);
    }

    /**
     * Scroll the text downward.
     */
    public void scrollDown() { scrollBy(25); }
    /**
     * Scroll the text upwards.
     */
    public void scrollUp() { scrollBy(-25); }

    private void scrollBy(int delta) {

        textOffset += delta;

        // textOffset stays within 0 to max(0, totalTextHeight - innerHeight); 150 px of text in a
        // 56 px area allows at most 94.
        if (textOffset < 0)
            textOffset = 0;
        else if (textOffset > totalTextHeight-innerHeight)
            textOffset = Math.max(0, totalTextHeight-innerHeight);


        // For example, 25 * 56 / 150 = 9; with no rows textOffset is 0, and so is the bar's top.
        scrollOffset = innerHeight*textOffset / Math.max(1, totalTextHeight);

    }
    
    /**
     * Set the text content for this text field.
     *
     * @param s	The new text
     */
    public void setText(String s) {
        textRows = getTextRows(s, textFont, innerWidth);
        totalTextHeight = textRows.length*(lineSpacing+textFont.getHeight());
        // Bar height is the visible share of the text, capped at innerHeight: 56 * 56 / 150 = 20.
        // Empty text gives no rows, and the bar takes the whole height, as for text that fits.
        scrollbarHeight = Math.min(innerHeight, innerHeight*innerHeight / Math.max(1, totalTextHeight));
        scrollOffset = 0;
        textOffset = 0;

    }

    // Utility function which finds separate lines for the given text 
    public static String[] getTextRows(String text, Font textFont, int allowedWidth)
    {
        String nextChar="";
        String constWord="!";
        Vector tempVector = new Vector();

        int startPos = 0;
        StringBuffer lineText = new StringBuffer();
        String word;
        int spaceIndex;
        if ( (spaceIndex = text.indexOf(' ')) == -1 )
            spaceIndex = text.length();
        int lineWidth=0;
        int spaceWidth=textFont.stringWidth(" ");
        int strwidth;
        // While there are more spaces on the line...
        while (spaceIndex != -1) {
            // Get the next word
            strwidth=0;
            word = text.substring(startPos, spaceIndex);
          //for New Line
            nextChar="";
            if(spaceIndex<text.length()-3){
            nextChar=text.substring(spaceIndex+1, spaceIndex+2);
           }
            nextChar.trim();

            strwidth = textFont.stringWidth(word);
           lineWidth+=strwidth;

           if (lineText.length()>0) {
                lineWidth += spaceWidth;
            }

            // Would adding this word put us over the limit?
            if (lineText.length()>0 && lineWidth > allowedWidth || constWord.equalsIgnoreCase(nextChar)) {
                // Yes - add line to array
           //for New Line
                if(constWord.equalsIgnoreCase(nextChar)){
                    if (lineText.length()>0) {
                        lineText.append(' ');
                    }
                    lineText.append(word);
                }
                tempVector.addElement(lineText.toString());
                // Start the line again with this word
                lineText.setLength(0);
                if(constWord.equalsIgnoreCase(nextChar)==false)lineText.append(word);
                lineWidth = constWord.equalsIgnoreCase(nextChar) ? 0 : strwidth;
            } else { // No - add the word to the line
                if (lineText.length()>0) {
                    lineText.append(' ');
                }
                lineText.append(word);

            }

            // Are we on the last word?
            if (spaceIndex == text.length())
                break;

            // Get the start of the next word
           if(constWord.equalsIgnoreCase(nextChar)){
               startPos = spaceIndex + 2; // skip the "!" line-break marker

           }else{
               startPos = spaceIndex + 1;
           }
            if ( (spaceIndex = text.indexOf(' ', startPos)) == -1 )
                spaceIndex = text.length();
        }

        if (lineText.length() > 0)
            tempVector.addElement(lineText.toString());

        String array[] = new String[tempVector.size()];
        tempVector.copyInto(array);
        return array;
    }


}
