/*
 * Orders AlbumInfo rows by the pinyin of their titles, ignoring case, using the shared
 * displayNameCache that LoadTask fills before it sorts.
 */
package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.galsaza.model.AlbumInfo;
import com.galsaza.utils.pinyin.PinyinUtils;

import java.util.Comparator;

final class LocalPhoneNameComparator implements Comparator {
    final LocalPhoneMusicFragment owner;

    LocalPhoneNameComparator(LocalPhoneMusicFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final int compare(Object first, Object second) {
        AlbumInfo left = (AlbumInfo) first;
        AlbumInfo right = (AlbumInfo) second;
        String leftPinyin = LocalPhoneMusicFragment.displayNameCache.get(left.title);
        String rightPinyin = LocalPhoneMusicFragment.displayNameCache.get(right.title);
        if (leftPinyin != null && rightPinyin != null) {
            return leftPinyin.compareToIgnoreCase(rightPinyin);
        }
        // If either title is missing from the cache, both are converted afresh so the two sides
        // are compared the same way; a null conversion throws here.
        return PinyinUtils.toPinyin(left.title, "").compareToIgnoreCase(PinyinUtils.toPinyin(right.title, ""));
    }
}
