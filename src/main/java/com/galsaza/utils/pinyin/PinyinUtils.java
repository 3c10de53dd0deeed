/*
 * Converts Chinese text to lowercase pinyin without tones using pinyin4j, with division placed
 * between converted syllables.
 */
package com.galsaza.utils.pinyin;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class PinyinUtils {
	public static String toPinyin(final String str, String division){
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);//设置大小写  
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);//设置声调  
		String result = "";
		try{
			// If pinyin4j rejects the output format, the error is logged and an empty string is
			// returned.
			result = PinyinHelper.toHanyuPinyinString(str, format, division);
		}catch(BadHanyuPinyinOutputFormatCombination ex){
			ex.printStackTrace();
		}
		return result;
	}
}
