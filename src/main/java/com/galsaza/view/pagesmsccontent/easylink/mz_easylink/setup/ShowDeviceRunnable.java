package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.LinkStatusFragment;

final class ShowDeviceRunnable implements Runnable {
    final LinkConfigFragment outer;

    /**
     * 显示设备配置结果
     */
    public final void run() {
        LinkStatusFragment fragment = new LinkStatusFragment();
        fragment.setSsid(ssid);
        fragment.setPassword(password);

        ((LinkDeviceAddActivity) outer.getActivity()).showFragment(fragment, true);
    }

    final String password;
    final String ssid;

    /**
     * Takes the SSID before the password, which is the reverse of RetryConnectRunnable.
     */
    ShowDeviceRunnable(LinkConfigFragment paramLinkConfigFragment, String paramString1, String paramString2) {
        this.outer = paramLinkConfigFragment;
        this.ssid = paramString1;
        this.password = paramString2;
    }
}
