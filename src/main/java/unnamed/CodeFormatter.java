/*
 * Expands a 7- or 8-character code to 11 or 12 characters, keeping the first character and placing
 * a run of zeros by the seventh; shorter input makes charAt(6) throw.
 */
package unnamed;

public final class CodeFormatter extends m12
{
     private static final int[] weights = {1,1,1,1,1,1};

     static final int [][] lookupTables = {
         {   0x038, 0x034, 0x032, 0x031, 0x02C, 0x026, 0x023, 0x02A, 0x029, 0x025 }, 
         {   0x007, 0x00B, 0x00D, 0x00E, 0x013, 0x019, 0x01C, 0x015, 0x016, 0x01A }, 
     };

     public static String formatCode(String code) {
           char lastChar = code.charAt(6);

           // Holds characters 1 to 6, so snippet[5] is the selector itself; no case reads past
           // snippet[4].
           char[] snippet = new char[6];
             code.getChars(1, 7, snippet, 0); // 刨去首末两位

           StringBuilder fixed = new StringBuilder(12);
           fixed.append(code.charAt(0));
           // With leading 0 and digits 12345: selector 1 gives 01210000345, 3 gives 01230000045, 4
           // gives 01234000005, and 5 gives 01234500005; an eighth character is appended
           // unchanged.
           switch (lastChar) {
           case '0':
           case '1':
           case '2':
             fixed.append(snippet, 0, 2);
             fixed.append(lastChar);
             fixed.append("0000");
             fixed.append(snippet, 2, 3);
             break;
           case '3':
             fixed.append(snippet, 0, 3);
             fixed.append("00000");
             fixed.append(snippet, 3, 2);
             break;
           case '4':
             fixed.append(snippet, 0, 4);
             fixed.append("00000");
             fixed.append(snippet[4]);
             break;
           default:
             fixed.append(snippet, 0, 5);
             fixed.append("0000");
             fixed.append(lastChar);
             break;
           }
           if (code.length() >= 8) {
             fixed.append(code.charAt(7));
           }
           return fixed.toString();
         }
}
