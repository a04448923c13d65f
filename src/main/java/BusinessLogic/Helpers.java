/*
 * Holds the shared storage directory and base URLs, fetches files from rootURL into saveDir, and
 * reports failed loads in a dialog. DownloadHttpFile decides whether a fetch is needed, by a
 * missing local file or a differing size, and leaves the transfer to DownloadFile.
 * ShowDownloadError can be called from a worker thread because it posts its dialog work to the UI
 * thread.
 */
package BusinessLogic;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class Helpers {
	public static String httpTwitterURL = "https://twitter.com/status/user_timeline/example_user?count=1&callback=?";
	/**
	 * Computed once when the class loads; every helper reads and writes its files here, and it is
	 * the first path SystemHelpers.CreateDirectories creates.
	 */
	public static File saveDir = new File(
			Environment.getExternalStorageDirectory(),
			"/Android/data/com.belneVo/files/BelneVo/");
	/**
	 * File names are appended to this base without encoding, so a name may carry subfolder
	 * segments.
	 */
	public static String rootURL = "http://files.example/BelneVo/";
    public static String googleDocsViewer = "http://docs.google.com/gview?embedded=true&url=";


	/**
	 * Lädt eine angegebene Datei aus dem Web (rootURL) auf das Endgerät
	 *
	 ********************************************************************/
	public static void DownloadHttpFile(String fileName, Boolean alwaysDownload) throws IOException {
			// Comparing the Boolean with true unboxes it, so a null argument throws
			// NullPointerException; true skips every check and always fetches.
			if(alwaysDownload == true)
			{
				DownloadFile(fileName);
			}
			else
			{
			// Same location DownloadFile writes to, so the existence and size checks test the file
			// a download would replace.
			File f = new File(saveDir+"/"+fileName);
			if(!f.exists())
			{
				// Download Datei
				DownloadFile(fileName);
			}
			else
			{
				// Vergleich Dateigröße
				long fileSizeLocal = f.length();
				URL downloadFileUrl = new URL(
						rootURL + fileName);
				HttpURLConnection urlConn = (HttpURLConnection) downloadFileUrl
						.openConnection();
				// This call opens the connection and returns -1 when the server sends no length,
				// e.g. local 1200 bytes against remote 1500 triggers a download, while equal sizes
				// keep the local copy even if its content changed.
				long fileSizeRemote = urlConn.getContentLength();
				urlConn.disconnect();
				// With no known remote size the local file is kept as it is.
				if(fileSizeRemote == -1)
				{
					// Datei wurde nicht referenziert
				}
				else
				{
					// Größe unterschiedlich
					if(fileSizeLocal != fileSizeRemote)
					{
						// Download Datei
						DownloadFile(fileName);
					}
				}
			}
			}
	}

	
	/**
	 * Meldet einen gescheiterten Download und schließt den Ladedialog. Wird aus dem Lade-Thread
	 * aufgerufen, die Dialoge entstehen im UI-Thread.
	 *
	 ********************************************************************/
	public static void ShowDownloadError(final Activity activity, final ProgressDialog dialog) {
		// Android views may only be touched on the UI thread, so building the dialog and
		// dismissing the progress dialog are posted there; a null progress dialog is simply not
		// dismissed.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder adbuilder = new AlertDialog.Builder(activity);
				adbuilder.setMessage("Fehler beim Laden, Bitte Internetverbindung überprüfen oder aktivieren");
				adbuilder.setCancelable(true);
				AlertDialog ad = adbuilder.create();
				ad.show();
				if (dialog != null) {
					dialog.dismiss();
				}
			}
		});
	}

	
	/**
	 * Download der angegeben Datei
	 *
	 ********************************************************************/
	private static void DownloadFile(String fileName)
			throws MalformedURLException, IOException, ProtocolException,
			FileNotFoundException {
		URL downloadFileUrl = new URL(
				rootURL + fileName);
		HttpURLConnection httpURLConnection = (HttpURLConnection) downloadFileUrl
				.openConnection();
		httpURLConnection.setRequestMethod("GET");
		// Connecting or waiting more than 10 seconds for data throws SocketTimeoutException to the
		// caller.
		httpURLConnection.setConnectTimeout(10000);
		httpURLConnection.setReadTimeout(10000);
		httpURLConnection.connect();
		// Erst die Antwort öffnen: ein Fehlerstatus wirft hier, bevor die lokale Datei geleert wird
		InputStream inputStream = httpURLConnection.getInputStream();
		// Opening the output stream truncates any existing file of the same name.
		File mTrackDownloadFile = new File(saveDir, fileName);
		FileOutputStream fileOutputStream = new FileOutputStream(
				mTrackDownloadFile);

		// Copies in 16 KB chunks until read returns -1.
		byte[] buffer = new byte[16384];
		int len;

		try {
			while ((len = inputStream.read(buffer)) > 0)
				fileOutputStream.write(buffer, 0, len);

			fileOutputStream.flush();
		} finally {
			// Runs even when reading or writing fails, so streams and connection are released; a
			// partly written file stays on disk.
			fileOutputStream.close();
			inputStream.close();
			httpURLConnection.disconnect();
		}
	}

}
