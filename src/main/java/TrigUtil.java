/*
 * Gives integer helpers for a game: fixed-point trigonometry from quarter-wave lookup tables,
 * angle wrapping, random numbers, distance, rectangle hit tests, string splitting, countdown text,
 * resource loading and a calendar. Every angle is in whole degrees and every trig result is scaled
 * by 1024. initTables must run before cos or atan2Deg, since both read tables that start out null;
 * sin needs only the static sine table. sin and cos fold any angle into 0..90 and fix the sign per
 * quadrant, and atan2Deg searches the tangent table that initTables builds from the sine table.
 */
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;

public final class TrigUtil {

    // Sine of 0..90 degrees, fixed point scaled by 1024
    private static short SIN_TABLE[] = new short[]{
        0, 18, 36, 54, 71, 89, 107, 125, 143, 160, 
        178, 195, 213, 230, 248, 265, 282, 299, 316, 333, 
        350, 367, 384, 400, 416, 433, 449, 465, 481, 496, 
        512, 527, 543, 558, 573, 587, 602, 616, 630, 644, 
        658, 672, 685, 698, 711, 724, 737, 749, 761, 773, 
        784, 796, 807, 818, 828, 839, 849, 859, 868, 878, 
        887, 896, 904, 912, 920, 928, 935, 943, 949, 956, 
        962, 968, 974, 979, 984, 989, 994, 998, 1002, 1005, 
        1008, 1011, 1014, 1016, 1018, 1020, 1022, 1023, 1023, 1024, 
        1024
    };
    /**
     * Built by initTables with 91 entries, from 0 to 90 degrees.
     */
    private static short COS_TABLE[];
    /**
     * Tangent scaled by 1024, for example (724 << 10) / 724 = 1024 at 45 degrees; it only rises
     * with the angle, which the search in atan2Deg relies on.
     */
    private static int TAN_TABLE[];
    /**
     * Shared by randomRange and randomBelow.
     */
    private static Random RANDOM = new Random();

    public static void initTables() {
        COS_TABLE = new short[91];
        TAN_TABLE = new int[91];
        int angle = 0;
        while (angle <= 90) {
            COS_TABLE[angle] = SIN_TABLE[90 - angle];
            // Cosine of 90 is 0, so entry 90 holds Integer.MAX_VALUE instead of dividing by zero;
            // that entry also ensures the search in atan2Deg always finds a match.
            TAN_TABLE[angle] = COS_TABLE[angle] != 0 ? (SIN_TABLE[angle] << 10) / COS_TABLE[angle] : Integer.MAX_VALUE;
            angle++;
        }
    }

    public static final int sin(int angle) {
        angle = TrigUtil.normalizeAngle(angle);
        if (angle >= 0 && angle < 90) {
            return SIN_TABLE[angle];
        }
        if (angle >= 90 && angle < 180) {
            return SIN_TABLE[180 - angle];
        }
        if (angle >= 180 && angle < 270) {
            return -SIN_TABLE[angle - 180];
        }
        return -SIN_TABLE[360 - angle];
    }

    /**
     * For example, 120 degrees gives -COS_TABLE[60] = -SIN_TABLE[30] = -512, and 300 gives
     * COS_TABLE[60] = 512.
     */
    public static final int cos(int angle) {
        angle = TrigUtil.normalizeAngle(angle);
        if (angle >= 0 && angle < 90) {
            return COS_TABLE[angle];
        }
        if (angle >= 90 && angle < 180) {
            return -COS_TABLE[180 - angle];
        }
        if (angle >= 180 && angle < 270) {
            return -COS_TABLE[angle - 180];
        }
        return COS_TABLE[360 - angle];
    }

    /**
     * x is the first argument and y the second. The tangent |y * 1024 / x| is matched to the first
     * table entry at or above it, which gives an angle from 0 to 90. That angle is then moved into
     * the right quadrant: (1,1) gives 45, (-1,1) gives 135, (-1,-1) gives 225 and (1,-1) gives
     * 315.
     */
    public static final int atan2Deg(int x, int y) {
        int result;
        if (x != 0) {
            int tangent = Math.abs((y << 10) / x);
            int angle = 0;
            int idx = 0;
            while (idx <= 90) {
                if (TAN_TABLE[idx] >= tangent) {
                    angle = idx;
                    break;
                }
                idx++;
            }
            if (y >= 0 && x < 0) {
                angle = 180 - angle;
            }
            if (y < 0 && x < 0) {
                angle += 180;
            }
            // An angle of 0 here becomes 360, and normalizeAngle brings it back to 0.
            result = y < 0 && x >= 0 ? TrigUtil.normalizeAngle(360 - angle) : angle;
        } else {
            // On the y axis the result is 90 when y is positive, and 270 otherwise, which includes
            // the point (0,0).
            result = y > 0 ? 90 : 270;
        }
        return result;
    }

    /**
     * Wraps only once in each direction, so only inputs from -360 to 719 come back in 0..359.
     */
    public static final int normalizeAngle(int angle) {
        if (angle >= 360) {
            angle -= 360;
        }
        if (angle < 0) {
            angle += 360;
        }
        return angle;
    }

    /**
     * min is inclusive and max exclusive; max must exceed min, or Random.nextInt throws
     * IllegalArgumentException.
     */
    public static int randomRange(int min, int max) {
        return min + RANDOM.nextInt(max - min);
    }

    /**
     * The integer square root (isqrt) of the squared distance: (0,0) to (3,4) gives isqrt(25) = 5.
     */
    public static int distance(int x1, int y1, int x2, int y2) {
        int dist = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
        return isqrt(dist);
    }

    public static int randomBelow(int bound) {
        return RANDOM.nextInt(bound);
    }

    public static int absValue(int x) {
        return x > 0 ? x : -x;
    }

    /**
     * Moves the translation back to the origin and sets the clip to the full screen size reported
     * by GameCanvas.getInstance().
     */
    public static void mirror(javax.microedition.lcdui.Graphics target) {
        target.translate(-target.getTranslateX(),
                -target.getTranslateY());
        target.setClip(0,
                0,
                GameCanvas.getInstance().getScreenWidth(),
                GameCanvas.getInstance().getScreenHeight());
    }

    /**
     * Call with index 0. Each recursion consumes one separator, and the last call sizes the array
     * to the piece count, so "a,b,c" on "," gives {"a","b","c"}.
     */
    public static String[] split(String text, String sep, int index) {
        String[] parts = null;
        int end = text.indexOf(sep);
        if (end >= 0) {
            parts = TrigUtil.split(text.substring(end + sep.length()), sep, index + 1);
        } else {
            // The last piece gets the rest of the text, so "a," gives {"a", ""}.
            parts = new String[index + 1];
            end = text.length();
        }
        parts[index] = text.substring(0, end);
        return parts;
    }

    /**
     * Counts the whole seconds left until endTime plus bias and returns an empty string once none
     * are left. It shows the largest nonzero unit and the next unit down, padding the second unit
     * to two digits. For example, 90061 seconds gives "1d01h", 3725 gives "1h02m", 125 gives
     * "2m05s" and 5 gives "05s".
     */
    public static String formatTimeLeft(long endTime, int bias) {
        String ret = "";
        long totalSecs = (endTime + (long) bias - System.currentTimeMillis()) / 1000L;
        if (totalSecs <= 0L) {
            return "";
        }
        long days = 0L;
        long hours = 0L;
        long minutes = totalSecs / 60L;
        long seconds = totalSecs;
        if (totalSecs >= 86400L) {
            days = totalSecs / 86400L;
            hours = totalSecs % 86400L / 3600L;
        } else if (totalSecs >= 3600L) {
            hours = totalSecs / 3600L;
            minutes = totalSecs % 3600L / 60L;
        } else {
            seconds = totalSecs >= 60L ? totalSecs % 60L : totalSecs;
        }
        if (days > 0L) {
            if (days >= 10L) {
                // A zero second unit is dropped for days and hours, so 2 days and 100 seconds
                // gives "2d"; in the minutes branch it stays, as "2m00s".
                if (hours < 1L) {
                    ret = String.valueOf(days) + "d";
                } else {
                    ret = hours < 10L ? String.valueOf(days) + "d0" + hours + "h" : String.valueOf(days) + "d" + hours + "h";
                }
            } else {
                if (days >= 10L) return ret;
                if (hours < 1L) {
                    ret = String.valueOf(days) + "d";
                } else {
                    ret = hours < 10L ? String.valueOf(days) + "d0" + hours + "h" : String.valueOf(days) + "d" + hours + "h";
                }
            }
        } else if (hours > 0L) {
            if (hours >= 10L) {
                if (minutes < 1L) {
                    ret = String.valueOf(hours) + "h";
                } else {
                    ret = minutes < 10L ? String.valueOf(hours) + "h0" + minutes + "m" : String.valueOf(hours) + "h" + minutes + "m";
                }
            } else {
                if (hours >= 10L) return ret;
                if (minutes < 1L) {
                    ret = String.valueOf(hours) + "h";
                } else {
                    ret = minutes < 10L ? String.valueOf(hours) + "h0" + minutes + "m" : String.valueOf(hours) + "h" + minutes + "m";
                }
            }
        } else if (minutes > 0L) {
            if (minutes >= 10L) {
                if (seconds >= 10L) {
                    ret = String.valueOf(minutes) + "m" + seconds + "s";
                } else {
                    if (seconds >= 10L) return ret;
                    ret = String.valueOf(minutes) + "m0" + seconds + "s";
                }
            } else {
                if (minutes >= 10L) return ret;
                if (seconds >= 10L) {
                    ret = String.valueOf(minutes) + "m" + seconds + "s";
                } else {
                    if (seconds >= 10L) return ret;
                    ret = String.valueOf(minutes) + "m0" + seconds + "s";
                }
            }
        } else {
            ret = seconds < 10L ? "0" + seconds + "s" : String.valueOf(seconds) + "s";
        }
        return ret;
    }

    /**
     * Returns null when the resource is not found.
     */
    public static DataInputStream loadResource(String path) {
        DataInputStream stream = null;
        InputStream raw = "".getClass().getResourceAsStream(path);
        if (raw != null) {
            stream = new DataInputStream(raw);
        }
        return stream;
    }

    /**
     * Left and top edges are inclusive and right and bottom edges exclusive: with x = 0 and w =
     * 10, px = 9 is inside and px = 10 is not.
     */
    public static boolean contains(int px, int py, int x, int y, int w, int h) {
        return px >= x && px < x + w && py >= y && py < y + h;
    }

    // Integer square root by Newton iteration
    public static int isqrt(int value) {
        if (value <= 0) {
            return 0;
        }
        int est = (value + 1) / 2;
        int next;
        // Stops once two estimates in a row differ by one or less, then returns the later one. For
        // 25 the estimates run 13, 7, 5, 5, and for 24 they run 12, 7, 5, 4.
        while (Math.abs(est - (next = (est + value / est) / 2)) > 1) {
            est = next;
        }
        return next;
    }

    public static Calendar getCalendar() {
        // Uses the fixed GMT+7 time zone, whatever the device's own zone is.
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+7"));
    }

}
