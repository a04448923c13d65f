/*
 * Creates the storage directory tree under external storage: the base folder, Logos subfolders for
 * Wirte, Firmen and Arzte, and an Aktionen folder. mkdirs also creates missing parents, so the
 * order of the calls does not matter. The base folder is the same path as Helpers.saveDir, which
 * every loading and download helper reads and writes. The results of mkdirs are not checked, so a
 * folder that cannot be created goes unreported.
 */
package BusinessLogic;

import android.os.Environment;

import java.io.File;

public class SystemHelpers {
	
	/**
	 * Reused for each path in turn; after the call it holds the last one created or checked.
	 */
	private static File tempDir;
	public static void CreateDirectories()
	{
		tempDir = new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/com.belneVo/files/BelneVo/");
	     if(!tempDir.exists())
	     {
	         tempDir.mkdirs();
	     }
	     
	     tempDir = new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/com.belneVo/files/BelneVo/Images/Logos/Wirte/");
	     if(!tempDir.exists())
	     {
	         tempDir.mkdirs();
	     }
	     
	     tempDir = new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/com.belneVo/files/BelneVo/Images/Logos/Firmen/");
	     if(!tempDir.exists())
	     {
	         tempDir.mkdirs();
	     }
	     
	     tempDir = new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/com.belneVo/files/BelneVo/Images/Logos/Arzte/");
	     if(!tempDir.exists())
	     {
	         tempDir.mkdirs();
	     }
	     
	     tempDir = new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/com.belneVo/files/BelneVo/Aktionen/");
	     if(!tempDir.exists())
	     {
	         tempDir.mkdirs();
	     }
	}

}
