package app.assets;

import android.content.Context;
import android.os.Environment;

import app.system.util.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 把 assets 目录下的文件复制到 data/data/包名 目录下。
 */
public class AssetCopier {
    /**
     * Copies assets/fileName, found through the context's class loader, into the app's data
     * directory. An existing target is never overwritten. An IOException, a missing asset among
     * them, is logged and leaves no partial target, so a later call copies again; both streams
     * are closed on every way out.
     */
    public static void copyAssetToDataDir(Context context, String fileName) {
        // Example: package "p" and file "a.db" give "<data dir>/data/p/a.db".
        String targetPath = Environment.getDataDirectory() + "/data/" + context.getPackageName() + "/" + fileName;
        File file = new File(targetPath);
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            LogUtil.info("jfy","fuzhi   11cheng\u529f");
            InputStream in = context.getClass().getClassLoader().getResourceAsStream("assets/" + fileName);
            LogUtil.info("jfy","fuzhi   11cheng\u529f");
            bis = new BufferedInputStream(in);
            if(file.exists()){// 文件已存在则不再复制
                return;
            }
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // 文件复制
            byte[] buffer = new byte[5 * 1024];// 缓冲区
            int count;// 每次读到的字节数
            // read returns -1 at end of stream; only the bytes actually read are written, so a
            // short last chunk adds nothing extra.
            while((count = bis.read(buffer)) != -1){
                bos.write(buffer, 0, count);
            }
            bos.flush();
            bos.close();
            bis.close();
            LogUtil.info("jfy","fuzhichenggong");
        } catch (IOException e) {
            file.delete();
            LogUtil.info("jfy","fuzhishibai");
        } finally {
            try {
                if (bos != null)
                    bos.close();
                if (bis != null)
                    bis.close();
            } catch (IOException e) {
                LogUtil.info("jfy","fuzhishibai");
            }
        }//catch end
    }//meth end

}//class end
