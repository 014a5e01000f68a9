/*
 * Static helpers for the rest of the program: random numbers from one shared generator, reading
 * length-prefixed byte blocks, splitting and replacing in strings, grouping digits, formatting
 * durations, and handing SMS or URL requests to the platform. The three read methods all delegate
 * to readPrefixed. Each turns any exception into a printed stack trace and a null result, so
 * callers must check for null.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Random;

public final class Util {

    private static Random random = new Random();

    public static int randomInt(int limit) {
        return random.nextInt(limit);
    }

    // Return a random number between -7 and 6
    public static int randomSigned() {
        int min = -7;
        int max = 6;
        // The range is built as min + nextInt(14): a draw of 0 gives -7 and a draw of 13 gives 6.
        return min + random.nextInt(max - min + 1);
    }

    public static byte[] readBytes(ByteStreamHolder source) {
        try {
            return readPrefixed(source.getDataInput());
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return null;
    }
    
    public static byte[] readBlock(ByteStreamHolder source) {
        try {
            return readPrefixed(source.getDataInput());
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return null;
    }
    
    public static byte[] readBytes(DataInputStream in) {
        try { 
            return readPrefixed(in);
        } catch (Exception e) {
            e.printStackTrace();
        } 
        return null;
    }
    
    // Reads a length-prefixed block, growing the buffer only as data arrives
    private static byte[] readPrefixed(DataInputStream in) throws IOException {
        // The length is a 4-byte int read first. A negative value becomes an IOException, which
        // the public read methods turn into null.
        int len = in.readInt();
        if (len < 0) {
            throw new IOException("Invalid length: " + len);
        }
        // Capping the buffer at 4096 means a large declared length is not allocated up front. For
        // example, a length of 10000 is read in pieces of at most 4096 bytes.
        int chunkSize = Math.min(len, 4096);
        ByteArrayOutputStream out = new ByteArrayOutputStream(chunkSize);
        byte[] chunk = new byte[chunkSize];
        int remaining = len;
        while (remaining > 0) {
            int n = in.read(chunk, 0, Math.min(remaining, chunkSize));
            // If the stream ends before len bytes arrive, the loop stops and returns only the
            // bytes read so far, without an error.
            if (n < 0) {
                break;
            }
            out.write(chunk, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }
    
    // Replaces every occurrence of pattern in text
    public static String replace(String text, String pattern, String replacement) {
        StringBuffer buffer = new StringBuffer();
        int pos = 0;
        
        // Each pass drops the text up to and including the match, so matches never overlap:
        // replacing "aa" in "aaa" yields the replacement followed by "a".
        while ((pos = text.indexOf(pattern)) != -1) {
            buffer.append(text.substring(0, pos) + replacement);
            text = text.substring(pos + pattern.length());
        }
        
        buffer.append(text);
        return buffer.toString();
    }
    
    public static String groupDigits(String digitString) {
        String result = "";
        String sign = "";
        if (digitString.equals("")) {
            return result;
        }

        if (digitString.charAt(0) == '-') {
            sign = "-";
            digitString = digitString.substring(1);
        }

        // Counting positions from the right, a dot goes before every third digit. For example,
        // "-1234567" becomes "-1.234.567", because the sign is stripped first and put back at the
        // end.
        for (int i = digitString.length() - 1; i >= 0; i--) {
            result = (digitString.length() - 1 - i) % 3 == 0 && (digitString.length() - 1 - i) > 0 ? digitString.charAt(i) + "." + result : digitString.charAt(i) + result;
        }

        return sign + result;
    }
    
    public static void sendSms(String text, short port) {
        // Both targets passed here are identical except for their numeric argument.
        SmsSender.send(
                text, "sms://" + port,
                new SmsTarget("", SmsHost.getValue(), 88827, null),
                new SmsTarget("", SmsHost.getValue(), 88828, null));
    }
    
    // Launches a URL using a platform request
    public static void launchUrl(String url) {
        try {
            AppHolder.midlet.platformRequest(url);
        } catch (Exception e) {
            e.printStackTrace();
            AppHolder.midlet.notifyDestroyed();
        } finally {
            // Running this in finally ends the app whether or not the platform request succeeds.
            AppHolder.midlet.notifyDestroyed();
        }
    }  
    
    public static String formatDuration(int duration) {
        int minutes = 0;
        int hours = 0;
        int days = 0;

        // Seconds carry into minutes, hours and days. For example, 3725 gives 62 min 5 s, then 1 h
        // 2 min, shown as "1h2'". 65 gives "01:05", and 90061 gives "1d1h".
        if (duration >= 60) {
            minutes = duration / 60;
            duration = duration % 60;
        }
        if (minutes >= 60) {
            hours = minutes / 60;
            minutes = minutes % 60;
        }
        if (hours >= 24) {
            days = hours / 24;
            hours = hours % 24;
        }

        String result = "";
        if (days > 0) {
            result += days;
            result += "d";
            result += hours + "h";
        } else if (hours > 0) {
            result += hours;
            result += "h";
            result += minutes + "'";
        } else {
            result += (minutes > 9 ? minutes : "0" + minutes);
            result += ":";
            result += (duration > 9 ? duration : "0" + duration);
        }

        return result;
    }
    
    // Splits input at every occurrence of separator
    public static String[] split(String input, String separator) {
        StringList list = new StringList();
        // A leading or trailing separator produces an empty element, and input without the
        // separator gives a one-element array: "a,,b" splits into "a", "", "b".
        int index = input.indexOf(separator);
        while (index >= 0) {
            list.addElement(input.substring(0, index));
            input = input.substring(index + separator.length());
            index = input.indexOf(separator);
        }
        list.addElement(input);
        
        String[] result = new String[list.size()];
        
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                result[i] = (String)list.elementAt(i);
            }
        }
        
        return result;
    }
}
