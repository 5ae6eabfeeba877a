/*
 * Reads the whole file "pin" from app storage and decrypts it with TextCipher and a fixed key.
 */
package applock.common.util;

import com.norlafen.lockapps.MyApplication;

import libs.crypto.text.TextCipher;

import java.io.File;
import java.util.Scanner;

/** Reads the PIN that Applock_SetNormalPIN stored encrypted in the file "pin". */
public class PinStore {

    /** The stored PIN, or "" when none is stored. */
    public static String getPin() {
        File file = new File(MyApplication.getContext().getFilesDir(), "pin");
        try (Scanner in = new Scanner(file, "UTF-8")) {
            return TextCipher.decrypt("qwEwfbfs", in.useDelimiter("\\A").next());
        } catch (Exception e) {
            return "";
        }
    }
}
