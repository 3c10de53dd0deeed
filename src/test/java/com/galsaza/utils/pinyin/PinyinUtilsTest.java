package com.galsaza.utils.pinyin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Song and artist lists are sorted by the pinyin of their titles. */
public class PinyinUtilsTest {

	@Test
	public void chineseTitleBecomesLowercaseToneFreePinyin() {
		assertEquals("zhong guo", PinyinUtils.toPinyin("中国", " "));
	}

	@Test
	public void latinCharactersPassThrough() {
		assertEquals("abc", PinyinUtils.toPinyin("abc", ""));
	}
}
