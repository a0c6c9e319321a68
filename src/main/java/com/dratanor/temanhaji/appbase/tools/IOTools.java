/*
 * Static helpers for file and stream I/O: Java serialization of one object to and from a file,
 * reading a stream as UTF-8 text, copying a stream into a stream or file, and recursive deletion.
 * Failures are logged or ignored rather than thrown, so callers see them only as a null result or
 * a missing or partial file. readString closes the stream it reads, and the copy methods close the
 * output they write, so callers must not use those streams afterwards.
 */
package com.dratanor.temanhaji.appbase.tools;

import android.support.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

public class IOTools {

    public static void writeObject(File file, Serializable objectSerializable) {
        FileOutputStream fileOutputStream = null;
        ObjectOutputStream objectOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // Constructing the object stream already writes its header, so a failed writeObject
            // can leave a partial file behind.
            objectOutputStream = new ObjectOutputStream(fileOutputStream);
            objectOutputStream.writeObject(objectSerializable);
            objectOutputStream.flush();
        }
        catch (IOException ex) {
            Logger.e(ex);
        }
        finally {
            if (objectOutputStream != null) {
                try {
                    objectOutputStream.close();
                }
                catch (IOException e) {
                }
            }

            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                }
                catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the deserialized object, or null when the file is missing or unreadable or names a
     * class that cannot be loaded; the caller casts the result.
     */
    public static Object readObject(File file) {
        Object result = null;

        FileInputStream fileInputStream = null;
        ObjectInputStream objectInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            objectInputStream = new ObjectInputStream(fileInputStream);
            result = objectInputStream.readObject();
        }
        catch (IOException | ClassNotFoundException ex) {
            Logger.e(ex);
        }
        finally {
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                }
                catch (IOException e) {
                }
            }

            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                }
                catch (IOException e) {
                }
            }
        }

        return result;
    }

    public static String readString(InputStream is) {
        String s = null;
        try {
            // The buffer is as large as available() reports and one read fills it, so the text is
            // what the stream offers at that moment. The result is null on IOException, and the
            // stream is closed either way.
            int size = is.available();
            byte[] b = new byte[size];
            is.read(b);
            s = new String(b, "UTF-8");
        }
        catch (IOException e) {
            Logger.e(e);
        }
        finally {
            try {
                is.close();
            }
            catch (IOException e) {

            }
        }
        return s;
    }

    /**
     * Writes the whole stream into the file, creating or truncating it; a file that cannot be
     * opened is logged and nothing is copied.
     */
    public static void copy(@NonNull InputStream is, @NonNull File file) {
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file);
            copy(is, os);
        }
        catch (FileNotFoundException e) {
            Logger.e(e);
        }
        finally {
            if(os != null) {
                try {
                    os.close();
                }
                catch (IOException e) {

                }
            }
        }
    }

    public static void copy(@NonNull InputStream is, @NonNull OutputStream os) {
        try {
            byte buf[] = new byte[1024];
            int len;
            // read returns -1 only at end of stream, which ends the loop. The input stays open for
            // the caller, while the output is closed in the finally block.
            while ((len = is.read(buf)) >= 0) {
                os.write(buf, 0, len);
            }
            os.flush();
        }
        catch (IOException e) {
            Logger.e(e);
        }
        finally {
            try {
                os.close();
            }
            catch (IOException e) {

            }
        }

    }

    /**
     * Deletes depth first: children go before their directory because File.delete fails on a
     * non-empty directory. A null file is ignored and failures are silent.
     */
    public static void clear(File file) {
        try {
            if (file != null) {
                if (file.isDirectory()) {
                    File[] childFileArray = file.listFiles();
                    if (childFileArray != null && childFileArray.length > 0) {
                        for (File childFile : childFileArray) {
                            clear(childFile);
                        }
                    }
                }
                file.delete();
            }
        }
        catch (Exception ex) {
        }
    }
}
