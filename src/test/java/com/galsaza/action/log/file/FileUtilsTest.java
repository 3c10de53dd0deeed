/*
 * Builds a log folder under a JUnit TemporaryFolder, holding a file and a subfolder with its own
 * file. It checks that FileUtils.deleteFile removes the whole tree and returns true, and that
 * fileNameWithoutExt strips only the last name's extension.
 */
package com.galsaza.action.log.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Log upload: uploaded log folders are removed with everything in them; log names lose their extension. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileUtilsTest {

	/**
	 * TemporaryFolder gives each test a fresh directory and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void logFolderIsDeletedWithNestedFilesAndNamesLoseExtension() throws Exception {
		File logs = tmp.newFolder("applog");
		new File(logs, "a.log").createNewFile();
		File crash = new File(logs, "crash");
		crash.mkdir();
		new File(crash, "2026-12-14.log").createNewFile();

		assertTrue(FileUtils.deleteFile(logs.getPath()));
		assertFalse(logs.exists());
		assertEquals("2026-12-14", FileUtils.fileNameWithoutExt("/sdcard/crash/2026-12-14.log"));
		// The only dot is in a parent directory name, so an extension is sought only in the last
		// path segment; a last name with no dot comes back whole.
		assertEquals("crash", FileUtils.fileNameWithoutExt("/sdcard.d/crash"));
	}
}
