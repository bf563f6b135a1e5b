/*
 * Static storage helpers: they resolve two external directories, check a file against an MD5 hex
 * string, and copy a stream into a file.
 */
package cn.torretia.newmymvpkotlin.tool;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class FileUtils {

    public static String getDirPath() {
        // mkdir creates only this last level, and the path is returned whether or not creation
        // succeeded.
        String rootDir = Environment.getExternalStorageDirectory() + "/fanghe_sleep";
        File file = new File(rootDir);
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getPath();
    }

    /**
     * Returns a directory path under public Pictures, not a file. It returns null when the
     * directory is missing and mkdirs cannot create it.
     */
    public static String getOutputMediaFile() {
        String IMAGE_DIRECTORY_NAME = "fangHe";
        File mediaStorageDir = new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                IMAGE_DIRECTORY_NAME);
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            return null;
        }
        return mediaStorageDir.getPath();
    }

    public static boolean checkFileMd5(String filePath, String md5) {
        // An empty or null expected hash skips the check and counts as a match.
        if (TextUtils.isEmpty(md5))
            return true;
        byte[] buffer = new byte[1024];
        int len;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            try (FileInputStream in = new FileInputStream(filePath)) {
                while ((len = in.read(buffer, 0, 1024)) != -1)
                    digest.update(buffer, 0, len);
            }

            // Signum 1 makes the digest a positive number, and toString(16) gives lowercase hex,
            // so the expected value must be lowercase to match. Any failure opening or reading the
            // file returns false.
            BigInteger bigInt = new BigInteger(1, digest.digest());
            String sig = bigInt.toString(16);
            if (TextUtils.equals(md5, sig))
                return true;
            else
                return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @param inputStream 文件的输入流
     * @param filePath    要保存到的文件指定地址
     * @return 保存的文件
     * @throws IOException IO异常
     */
    
    public static File saveFile(InputStream inputStream, String filePath) throws IOException {
        // Creates the file if it is absent and otherwise overwrites it, copying in 2048-byte
        // chunks. The finally block closes the caller's input stream as well as the output, even
        // when the copy throws, and the IOException then reaches the caller.
        File file = null;
        FileOutputStream out = null;
        byte[] buffer = new byte[2048];
        try {
            //获取保存到的文件地址
            file = new File(filePath);
            //文件不存在
            if (!file.exists()) {
                //创建保存文件
                file.createNewFile();
            }

            // 将字节写入文件
            out = new FileOutputStream(file);
            int len = 0;
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.flush();

        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return file;
    }
}
