/*
 * Runs shell commands and reads Android system properties through one shared instance handed out
 * by ShellExecutorHolder. runShellCommand feeds a command to a fresh sh process and collects its
 * standard output through readStream. getSystemProperty calls the platform SystemProperties.get by
 * reflection. Both methods return null on failure instead of throwing.
 */
package com.ck.framework.util.shell;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class ShellExecutor {
    ShellExecutor() {
    }

    public static final ShellExecutor getInstance() {
        return ShellExecutorHolder.INSTANCE;
    }


    /**
     * Reads in 512-byte chunks and stops at end of stream or at the first read shorter than 512
     * bytes; each chunk is decoded with the platform default charset.
     */
    private static String readStream(BufferedInputStream inputStream) {
        if (inputStream == null) return "";
        String s = "";
        byte[] buffer = new byte[512];
        int n = 0;
        StringBuilder builder = new StringBuilder();
        try {
            while ((n = inputStream.read(buffer)) > 0) {
                s = new String(buffer, 0, n);
                builder.append(s);
                if (n < 512) {
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    public String getSystemProperty(String property) {
        String result = null;
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m3 = systemPropertiesClass.getMethod("get", new Class[]{String.class});
            // A null receiver works because get is static; any Throwable, such as the class being
            // unavailable, leaves the result null.
            Object value = m3.invoke(null, new Object[]{property});
            result = value == null ? null : (String) value;
        } catch (Throwable e) {
        }
        return result;
    }

    public String runShellCommand(String shellCommand) {
        BufferedOutputStream bufferedOutputStream = null;
        BufferedInputStream bufferedInputStream = null;
        Process process = null;
        String shellResult = null;
        try {
            process = Runtime.getRuntime().exec("sh");
            bufferedOutputStream = new BufferedOutputStream(process.getOutputStream());
            bufferedInputStream = new BufferedInputStream(process.getInputStream());
            bufferedOutputStream.write(shellCommand.getBytes());
            // Byte 10 is a newline, which makes sh run the command; closing the stream then ends
            // the shell's input, so it exits and waitFor can return.
            bufferedOutputStream.write(10);
            bufferedOutputStream.flush();
            bufferedOutputStream.close();
            String result = readStream(bufferedInputStream);
            String more;
            while ((more = readStream(bufferedInputStream)).length() > 0) {
                result += more;
            }
            process.waitFor();
            shellResult = result;
        } catch (Exception e) {
        } finally {
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bufferedInputStream != null) {
                try {
                    bufferedInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return shellResult;
    }


}
