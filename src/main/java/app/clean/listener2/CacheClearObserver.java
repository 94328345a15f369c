package app.clean.listener2;

import android.content.pm.IPackageDataObserver;
import android.os.RemoteException;

import app.system.util.LogUtil;
import com.dornelor.cleaner.ui.CleanApplication;

/**
 * Callback invoked when the system finishes removing package data.
 */
public class CacheClearObserver extends IPackageDataObserver.Stub {

    public final CleanApplication application;

    public CacheClearObserver(CleanApplication application) {
        this.application = application;
    }

    /**
     * Arrives through the Binder interface, so it may run on a binder thread rather than the main
     * thread.
     */
    @Override
    public void onRemoveCompleted(String packageName, boolean succeeded) throws RemoteException {
        // System cache clearing completed
        LogUtil.debug("rqy", "clearsystemCache");
    }
}
