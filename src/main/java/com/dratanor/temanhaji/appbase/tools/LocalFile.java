/*
 * Builds the paths of the app's private storage under the context's files directory. Each
 * directory and file name is the MD5 hex of a fixed label or of an id. Every directory getter
 * calls mkdirs, so the parent directory is created on each call before a path is returned, while
 * the file itself is not created.
 */
package com.dratanor.temanhaji.appbase.tools;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class LocalFile {

    private File baseFile;

    public LocalFile(Context context) {
        baseFile = context.getFilesDir();
    }

    public File getJsonDir() {
        File dir = new File(baseFile, Crypt.md5("djsonData"));
        dir.mkdirs();
        return dir;
    }

    public File getFriendPendingDir() {
        File dir = new File(baseFile, Crypt.md5("dpending"));
        dir.mkdirs();
        return dir;
    }

    public File getFriendConfirmDir() {
        File dir = new File(baseFile, Crypt.md5("dconfirm"));
        dir.mkdirs();
        return dir;
    }

    private  File getTempDir() {
        File dir = new File(baseFile, Crypt.md5("dtemp"));
        dir.mkdirs();
        return dir;
    }

    public  File getJsonInstallFile() {
        // Hashing a fixed name gives the same path on every call, so the file is found again on
        // later launches.
        return new File(getJsonDir(), Crypt.md5("install.json"));
    }

    public  File getJsonFriendsFile() {
        return new File(getJsonDir(), Crypt.md5("friends.json"));
    }

    public  File getJsonLocationFile() {
        return new File(getJsonDir(), Crypt.md5("location.json"));
    }

    public  File getJsonMsisdnFile() {
        return new File(getJsonDir(), Crypt.md5("msisdn.json"));
    }

    public File getFriendPendingFile(String id) {
        // The same id maps to the same hashed name, so the pending and confirm files for one id
        // share a name in different directories.
        String md5msisdn = Crypt.md5(id);
        File dir = getFriendPendingDir();
        // Fall back to the raw id when hashing failed
        if(TextUtils.isEmpty(md5msisdn)) {
            md5msisdn = id;
        }
        return new File(dir, md5msisdn);
    }

    public File getFriendConfirmFile(String id) {
        String md5msisdn = Crypt.md5(id);
        File dir = getFriendConfirmDir();
        if(TextUtils.isEmpty(md5msisdn)) {
            md5msisdn = id;
        }
        return new File(dir, md5msisdn);
    }

    public File getUpdateTokenFile() {
        return new File(getTempDir(), Crypt.md5("updatetoken"));
    }

}
