/*
 * Saves small pieces of game and app state in Android SharedPreferences and reads them back. Each
 * scalar value (int, string or boolean) has a save/get pair. The pair opens the
 * CELL_POLICE_PARENT_PREFERENCE file and writes or reads one of the key constants declared below,
 * and the getter returns 0, "" or false when nothing is stored. Lists of Player1TringleData take
 * another route: serialize turns the list into Java serialization bytes, encodeBytes turns those
 * bytes into a string of letters, and the string is stored in a separate "location_name" file.
 * getArray reverses the path through decodeBytes and deserialize. Because lists and scalars live
 * in different files, the same key string used by both does not collide.
 */
package com.ixteza.sharedprefrence;

import android.content.Context;
import android.content.SharedPreferences;

import com.seltaro.bean.Player1TringleData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static. Methods take a Context only to reach the named preference files, and a
 * name maps to one file for the whole app, so any Context of the app reaches the same stored
 * values.
 */
public class XGBSharedprefrence {

    public static final String PARENT_USERNAME = "PARENT_USERNAME";
    public static final String PARENT_PASSWORD = "PARENT_PASSWORD";
    public static final String CELL_POLICE_PARENT_PREFERENCE = "CELL_POLICE_PARENT_PREFERENCE";
    public static final String LOGIN_JSON = "LOGIN_JSON";
    /**
     * These keys are not final. Reassigning one at runtime would point all later saves and reads
     * at a different entry, and the old value would stay behind under the old name.
     */
    public static String INVISIBLE_SCORE_Board = "INVISIBLE_SCORE_Board";
    public static String TRINGLE_GAME_START = "TRINGLE_GAME_START";
    public static String is_switch_buttons_tringle = "is_switch_buttons_tringle";
    public static String is_switch_view_tringle_player_1_lane = "is_switch_view_tringle_player_1_lane";
    public static String is_switch_tringle_in_landscapemode = "is_switch_tringle_in_landscapemode";
    public static String state_id_count = "state_id_count";
    /**
     * Keys are matched exactly, so the trailing spaces in these strings are part of the key. Any
     * other code reading these entries must use the same constants rather than retyped names.
     */
    public static String GameCount = "GameCount ";
    public static String SetCount = "SetCount  ";
    public static String PointCount = "PointCount  ";
    public static String player_1_chance_count = "player_1_chance_count  ";
    public static String player_2_chance_count = "player_2_chance_count  ";
    public static String player_1_chance = "player_1_chance  ";
    public static String player_2_chance = "player_2_chance  ";
    public static String player_1_point = "player_1_point  ";

    /**
     * Replaces the whole list stored under key. A null list is stored as "" (see serialize), and
     * getArray later reads that back as null. The elements must be Serializable for the write to
     * succeed.
     */
    public static void setArray_player_tringle(Context context, String key, ArrayList<Player1TringleData> articles) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;
        // This file name must match the one in getArray. It is a different file from the one the
        // scalar accessors use.
        settings = context.getSharedPreferences("location_name", Context.MODE_PRIVATE);
        editor = settings.edit();

        try {
            // This catch only covers serialize's declared exception, because errors during the
            // actual write are handled inside serialize. commit() writes synchronously, and its
            // success flag is ignored.
            editor.putString(key, serialize(articles));
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads back the list written by setArray_player_tringle. When the key is absent, the default
     * passed to getString is the serialized form of a fresh empty list, so the call returns an
     * empty ArrayList rather than null.
     */
    public static ArrayList<Player1TringleData> getArray(Context context, String key) {
        SharedPreferences settings;
        // This list is also the fallback result. If decoding or reading throws IOException or
        // ClassNotFoundException, the assignment below never happens and this empty list is
        // returned.
        List<Player1TringleData> articles = new ArrayList<Player1TringleData>();
        try {
            settings = context.getSharedPreferences("location_name", Context.MODE_PRIVATE);

            // The runtime check only confirms that the stored object is an ArrayList, and a
            // ClassCastException is not caught by the handlers below. Element types are not
            // checked at this point.
            articles = (ArrayList<Player1TringleData>) deserialize(settings.getString(key,
                    serialize((ArrayList<Player1TringleData>) articles)));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return (ArrayList<Player1TringleData>) articles;
    }

    /**
     * Returns String representation of given Serializable object
     *
     * @param obj
     * @return String representation of given Serializable object
     * @throws IOException
     */
    public static String serialize(Serializable obj) throws IOException {
        // A null object becomes "", which is the value deserialize maps back to null, so a null
        // round-trips as null.
        if (obj == null) {
            return "";
        }

        ByteArrayOutputStream serialObj = new ByteArrayOutputStream();
        // Exceptions raised while writing are printed and not rethrown. The method then returns
        // the encoding of whatever reached serialObj.
        try {
            ObjectOutputStream objStream = new ObjectOutputStream(serialObj);

            objStream.writeObject(obj);
            // close() flushes the object stream's internal buffer into serialObj. Taking the bytes
            // before closing could lose the tail of the data.
            objStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodeBytes(serialObj.toByteArray());
    }

    /**
     * Returns revert Object of serialized string
     *
     * @param serializedObj
     * @return revert Object of serialized string
     * @throws IOException
     * @throws ClassNotFoundException
     */
    public static Object deserialize(String serializedObj) throws IOException, ClassNotFoundException {
        // Null and empty input both yield null, which matches what serialize produces for a null
        // object.
        if (serializedObj == null || serializedObj.length() == 0) {
            return null;
        }

        ByteArrayInputStream serialObj;
        ObjectInputStream objStream = null;
        try {
            // decodeBytes must return exactly the bytes serialize wrote. The ObjectInputStream
            // constructor reads and checks the stream header at once, before any object is read.
            serialObj = new ByteArrayInputStream(
                    decodeBytes(serializedObj));
            objStream = new ObjectInputStream(
                    serialObj);
        } catch (Exception e) {
        }
        // Reads exactly one object, the single one serialize wrote. The caller casts it to the
        // type it expects.
        return objStream.readObject();
    }

    /**
     * Returns Encoded Byte array
     *
     * @param bytes
     * @return Encoded Byte array
     */

    public static String encodeBytes(byte[] bytes) {
        StringBuffer strBuf = new StringBuffer();

        for (int i = 0; i < bytes.length; i++) {
            strBuf.append((char) (((bytes[i] >> 4) & 0xF) + ((int) 'a')));
            strBuf.append((char) (((bytes[i]) & 0xF) + ((int) 'a')));
        }

        return strBuf.toString();
    }

    /**
     * Decodes the byte array
     *
     * @param encoded
     * @return Byte Array
     */
    public static byte[] decodeBytes(String encoded) {
        // Inverse of encodeBytes. It expects an even-length string of letters 'a' to 'p'. With an
        // odd length, charAt(i + 1) on the last pair throws StringIndexOutOfBoundsException.
        byte[] bytes = new byte[encoded.length() / 2];
        for (int i = 0; i < encoded.length(); i += 2) {
            char c = encoded.charAt(i);
            // The high nibble comes first. For example, 'p' gives 15 << 4 = 240, which the byte
            // cast wraps to -16.
            bytes[i / 2] = (byte) ((c - 'a') << 4);
            c = encoded.charAt(i + 1);
            // The compound += narrows the sum back to byte. So -16 + 15 = -1 restores 0xFF, and
            // "dm" gives 48 + 12 = 60, which is 0x3C.
            bytes[i / 2] += (c - 'a');
        }
        return bytes;
    }


    /**
     * Each save_ method writes one value with commit(), which blocks until the value is written
     * and returns a success flag that is ignored here. The matching getter reads the same key from
     * the same file.
     */
    public static void save_player_2_chance_count(Context mContext, int Precount) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        sp.edit().putInt(player_2_chance_count, Precount).commit();
    }

    /**
     * Returns 0 when nothing has been saved, which cannot be told apart from a saved 0.
     */
    public static int player_2_chance_count(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        return sp.getInt(player_2_chance_count, 0);
    }

    public static void save_player_2_chance(Context mContext, String Precount) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        sp.edit().putString(player_2_chance, Precount).commit();
    }

    /**
     * Returns "" when nothing has been saved.
     */
    public static String player_2_chance(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        return sp.getString(player_2_chance, "");
    }

    public static void save_player_1_chance(Context mContext, String Precount) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        sp.edit().putString(player_1_chance, Precount).commit();
    }

    public static String player_1_chance(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        return sp.getString(player_1_chance, "");
    }

    public static void save_player_1_point(Context mContext, int Precount) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        sp.edit().putInt(player_1_point, Precount).commit();
    }

    public static int player_1_point(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        return sp.getInt(player_1_point, 0);
    }

    public static void save_player_1_chance_count(Context mContext, int Precount) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        sp.edit().putInt(player_1_chance_count, Precount).commit();
    }

    public static int player_1_chance_count(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        return sp.getInt(player_1_chance_count, 0);
    }

    public static void save_PointCount(Context mContext, int Precount) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        sp.edit().putInt(PointCount, Precount).commit();
    }

    /**
     * The get_ prefix here and its absence in the player_ getters above make no difference. Every
     * getter reads the key its paired save_ method writes.
     */
    public static int get_PointCount(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        return sp.getInt(PointCount, 0);
    }

    public static void save_SetCount(Context mContext, int Precount) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        sp.edit().putInt(SetCount, Precount).commit();
    }

    public static int get_SetCount(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        return sp.getInt(SetCount, 0);
    }

    public static void save_GameCount(Context mContext, int Precount) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        sp.edit().putInt(GameCount, Precount).commit();
    }

    public static int get_GameCount(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        return sp.getInt(GameCount, 0);
    }


    /**
     * An int like the other counters, so values outside the int range cannot be stored under this
     * key.
     */
    public static void save_state_id_count(Context mContext, int Precount) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        sp.edit().putInt(state_id_count, Precount).commit();
    }

    public static int get_state_id_count(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        return sp.getInt(state_id_count, 0);
    }

    /**
     * Boolean getters default to false, so "never saved" and "saved false" look the same to
     * callers.
     */
    public static void save_is_invisible_score_board(Context mContext, boolean Precount) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        sp.edit().putBoolean(INVISIBLE_SCORE_Board, Precount).commit();
    }

    public static boolean get_is_invisible_score_board(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        return sp.getBoolean(INVISIBLE_SCORE_Board, false);
    }

    public static void save_is_tringle_game_start(Context mContext, boolean Precount) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        sp.edit().putBoolean(TRINGLE_GAME_START, Precount).commit();
    }

    public static boolean get_is_tringle_game_start(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        return sp.getBoolean(TRINGLE_GAME_START, false);
    }


    public static void save_is_first_time(Context mContext, boolean Precount) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        // is_first_time is declared further down. A method body may still refer to a static field
        // declared after it.
        sp.edit().putBoolean(is_first_time, Precount).commit();
    }

    public static final String is_first_time = "is_first_time";

    public static boolean get_is_first_time(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        // Returns false until some caller saves true, so a first run and a saved false look the
        // same.
        return sp.getBoolean(is_first_time, false);
    }

    public static void save_is_switch_buttons_tringle(Context mContext, boolean Precount) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        sp.edit().putBoolean(is_switch_buttons_tringle, Precount).commit();
    }

    public static boolean get_is_switch_buttons_tringle(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        return sp.getBoolean(is_switch_buttons_tringle, false);
    }

    /**
     * The save and get methods for each flag must use the same constant. Passing a different key
     * string here would write an entry that no getter reads.
     */
    public static void save_is_switch_view_tringle_player_1_lane(Context mContext, boolean Precount) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        sp.edit().putBoolean(is_switch_view_tringle_player_1_lane, Precount).commit();
    }

    public static boolean get_is_switch_view_tringle_player_1_lane(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        return sp.getBoolean(is_switch_view_tringle_player_1_lane, false);
    }

    public static void save_is_switch_tringle_in_landscapemode(Context mContext, boolean Precount) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        sp.edit().putBoolean(is_switch_tringle_in_landscapemode, Precount).commit();
    }

    /**
     * Like the other switch flags, this reads from the scalar file, not from the "location_name"
     * file that holds the lists.
     */
    public static boolean get_is_switch_tringle_in_landscapemode(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(CELL_POLICE_PARENT_PREFERENCE,
                Context.MODE_PRIVATE);
        return sp.getBoolean(is_switch_tringle_in_landscapemode, false);
    }


    public static final String LICENCE_KEY = "LICENCE_KEY";
}
