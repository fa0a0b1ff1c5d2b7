/*
 * Implements ExternalAPI by building Android intents and starting them through the supplied
 * Context. runSMS, runEmail and addContact expect a keyword of the form scheme:value and take the
 * field after the first colon. runCall parses its keyword as a whole URI. runImageShare is the one
 * multistep path: it creates a share folder, asks the engine to render the current frame to a PNG
 * there, checks that the file exists, converts it to a content URI through FileProvider and opens
 * a chooser. Each failure along that path is logged and ends the method before anything is shown.
 */
package com.privenex.engine.api;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.content.FileProvider;

import com.privenex.base.CMLog;
import com.privenex.define.CMDefine;
import com.privenex.polarisoffice6.R;
import com.privenex.porting.PLFile;
import com.privenex.util.FileUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class ExternalImpl extends ExternalAPI {

    public void runImageShare( Context oConText ) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The read grant lets the receiving app open the content URI attached below.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        String szFolderPath = FileUtils.createCustomPath(CMDefine.OfficeDefaultPath.IMAGE_SHARE_PATH, "polarisImageShare", CMDefine.OfficeDefaultPath.IMAGE_SHARE_PATH, oConText);
        if( szFolderPath == null ) {
            CMLog.e("ExternalCallManager", "cannot create folder : " + szFolderPath);
            return;
        }

        // The engine writes the current frame into the folder as PNG and returns the file path, or
        // null on failure.
        String szShareImagePath = mEvInterface.IFrameToImageFile(szFolderPath, "png");
        if ( szShareImagePath == null) {
            CMLog.e("ExternalCallManager", "cannot create share image");
            return;
        }

        // Uri변환
        PLFile oImageFile = new PLFile(szShareImagePath);
        if (!oImageFile.exists()) {
            CMLog.e("ExternalCallManager", "not exist share image");
            return;
        }

        // The authority is the package name plus ".fileprovider" and must match a FileProvider
        // declared for the app, or getUriForFile throws.
        Uri oImageUri = FileProvider.getUriForFile(oConText, oConText.getPackageName() + ".fileprovider", oImageFile);
        intent.putExtra ( Intent.EXTRA_STREAM, oImageUri );
        // 실행
        oConText.startActivity(Intent.createChooser(intent, oConText.getResources().getString(R.string.cm_btn_send)));

    }

    public void runGoogleSearch( Context oConText, String szKeyword ) {
        // A null or empty keyword becomes a single space, so the search intent always carries a
        // query.
        if( szKeyword == null || szKeyword.length() == 0 )
            szKeyword = " ";

        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        intent.putExtra(SearchManager.QUERY, szKeyword);
        oConText.startActivity(intent);
    }



    public void runWikipediaSearch( Context oConText, String szKeyword ){

        // The UI language code picks the Wikipedia host, for example "de" gives de.wikipedia.org;
        // a null keyword starts nothing.
        String locale = oConText.getResources().getConfiguration().locale.getLanguage();
        if (locale == null) {
            locale = "en";
        }
        if( szKeyword != null ){
            Uri uri = Uri.parse(buildLookupUrl(szKeyword,locale));
            Intent it = new Intent(Intent.ACTION_VIEW,uri);
            oConText.startActivity(it);
        }
    }

    private final String Dictionary_URL_prefix_wiki = "http://";
    private final String Dictionary_URL_infix_wiki = ".wikipedia.org/wiki/";

    private String buildLookupUrl(String select, String lang) {
        try {
            String strLookupUrl = Dictionary_URL_prefix_wiki + lang +
                    Dictionary_URL_infix_wiki +
                    URLEncoder.encode(select, "UTF-8");
            // URLEncoder turns spaces into '+', which is rewritten as %20 for the path, so "New
            // York" becomes ".../wiki/New%20York"; a literal '+' was already encoded as %2B and is
            // untouched.
            return strLookupUrl.replaceAll("\\+", "%20");
        } catch (UnsupportedEncodingException e) {
            CMLog.trace(new Throwable().getStackTrace());
            return null;
        }
    }

    public void runShare( Context oConText, String szKeyword ){

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Without text the chooser still opens, only with no EXTRA_TEXT.
        if ( szKeyword != null && szKeyword.length() > 0 ) {
            intent.putExtra(Intent.EXTRA_TEXT, szKeyword);
        }

        oConText.startActivity(Intent.createChooser(intent, oConText.getResources().getString(R.string.cm_btn_send)));

    }

    public void runSMS(Context oConText, String szKeyword){

        // Index 1 is the text between the first and second colons, so "sms:12345" yields "12345";
        // a keyword with no colon throws ArrayIndexOutOfBoundsException here.
        String[] phone_arr =  szKeyword.split(":");
        String number = phone_arr[1];

        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(Uri.parse("smsto:" + number));
        oConText.startActivity(sendIntent);
    }

    public void runCall(Context oConText, String szKeyword){
        // ACTION_CALL places the call directly, which Android only allows with the CALL_PHONE
        // permission.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(szKeyword));
        oConText.startActivity(intent);
    }

    public void runEmail(Context oConText, String szKeyword){

        try {
            // The field after the first colon becomes the mailto address; a malformed keyword
            // falls into the general catch below.
            String[] address_arr =  szKeyword.split(":");
            String address = address_arr[1];

            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
            oConText.startActivity(intent);
        } catch( ActivityNotFoundException e ) {
            CMLog.e("ExternalCallManager", "no e-mail app : " + e.getMessage());
        } catch(Exception e) {
            CMLog.e("ExternalCallManager", "cannot send e-mail : " + szKeyword);
        }
    }

    public void addContact(Context oConText, String szKeyword){
        // Same split as runSMS; the value prefills the phone field of the contact-creation screen.
        String[] phone_arr =  szKeyword.split(":");
        String number = phone_arr[1];
        Intent intent = new Intent( Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        Bundle bundle = new Bundle();
        bundle.putString(ContactsContract.Intents.Insert.PHONE, number );
        intent.putExtras (bundle);



        oConText.startActivity(intent);
    }

    public String getWrongSpell(int nLeftPos, int nTopPos) {
        return mEvInterface.IGetWrongSpell(nLeftPos, nTopPos);
    }

}
