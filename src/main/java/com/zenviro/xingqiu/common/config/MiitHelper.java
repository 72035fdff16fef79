/*
 * Asks the device identifier SDK for the OAID and records the outcome in App.Companion's support
 * flag and error code. getDeviceIds starts the SDK with this object as its listener. Five listed
 * return codes mark OAID as unsupported at once, while other outcomes arrive later in OnSupport,
 * which updates the flag and passes the OAID to the AppIdsUpdater.
 */
package com.zenviro.xingqiu.common.config;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.zenviro.xingqiu.App;

/**
 * 获取oaid处理
 */
public class MiitHelper implements IIdentifierListener {
    private AppIdsUpdater _listener;

    public MiitHelper(AppIdsUpdater listener) {
        _listener = listener;
    }

    public void getDeviceIds(Context cxt) {
        // A return code other than the five checked below leaves App state untouched here, so the
        // flag is then set only by OnSupport.
        int errCode = CallFromReflect(cxt);
        //SDK初始化返回以下错误码时，标记为不支持oaid并记录错误码
        if (errCode == 1008612) {
            App.Companion.setSupportOaid(false);
            App.Companion.setErrorCode(errCode);
        } else if (errCode == 1008613) {
            App.Companion.setSupportOaid(false);
            App.Companion.setErrorCode(errCode);
        } else if (errCode == 1008611) {
            App.Companion.setSupportOaid(false);
            App.Companion.setErrorCode(errCode);
        } else if (errCode == 1008614) {
            App.Companion.setSupportOaid(false);
            App.Companion.setErrorCode(errCode);
        } else if (errCode == 1008615) {
            App.Companion.setSupportOaid(false);
            App.Companion.setErrorCode(errCode);
        }
    }

    //初始化SDK，结果通过OnSupport回调返回
    private int CallFromReflect(Context cxt) {
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // A null supplier leaves the support flag unchanged and never notifies the listener.
        if (_supplier == null) {
            return;
        }
        App.Companion.setSupportOaid(isSupport);
        String oaid = _supplier.getOAID();
        if (_listener != null) {
            _listener.OnIdsAvalid(oaid);
        }
    }

    public interface AppIdsUpdater {
         void OnIdsAvalid(String oaid);
    }
}
