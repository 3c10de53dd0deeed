/*
 * Page fragment for entering a wireless password; onCreateView returns null, so the fragment
 * supplies no view of its own and onCreate only defers to Fragment.
 */
package com.galsaza.view.pagesmsccontent.easylink.yz_easylink;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * EasyYzLink 无线密码输入页面
 */

public final class FragEasyYZLinkPwd extends EasyYZLinkBaseFragment
{
    // Span that leaves the text without an underline.
    static class NoUnderlineSpan extends UnderlineSpan
    {
        /**
         * Leaving the paint untouched skips the underline UnderlineSpan would normally set, so
         * spanned text draws like plain text.
         */
        @Override
        public void updateDrawState(TextPaint tp)
        {
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return null;
    }
    
    

}
