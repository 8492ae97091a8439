package com.ai.photoart.fx.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.ai.photoart.fx.StringDecoder;

public class ContactUtils {

    public static Intent createPickContactIntent() {
        Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.setType(StringDecoder.decode("", ""));
        return intent;
    }

    public static Intent createPickPhoneIntent() {
        Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.setType(StringDecoder.decode("", ""));
        return intent;
    }

    public static Intent createPickFileIntent() {
        Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.setType(StringDecoder.decode("", ""));
        return intent;
    }

    public static String[] readContactIdAndName(Context context, Uri uri) {
        String[] result = new String[2];
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            int idIndex = cursor.getColumnIndex(StringDecoder.decode("", ""));
            int nameIndex = cursor.getColumnIndex(StringDecoder.decode("", ""));
            result[0] = cursor.getString(idIndex);
            result[1] = cursor.getString(nameIndex);
            cursor.close();
        }
        return result;
    }

    public static String[] readContactNameAndNumber(Context context, Uri uri) {
        String[] result = new String[2];
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(uri, null, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            int idIndex = cursor.getColumnIndex(StringDecoder.decode("", ""));
            int nameIndex = cursor.getColumnIndex(StringDecoder.decode("", ""));
            result[0] = cursor.getString(idIndex);
            result[1] = cursor.getString(nameIndex);
            cursor.close();
        }
        return result;
    }

    public static String[] queryContactDetails(Context context, Uri uri) {
        String[] result = new String[5];
        ContentResolver cr = context.getContentResolver();

        // Query the picked contact
        Cursor phones = cr.query(uri, null, null, null, null);
        if (phones != null && phones.getCount() > 0) {
            phones.moveToFirst();
            result[0] = phones.getString(phones.getColumnIndex(StringDecoder.decode("", "")));
            String contactId = phones.getString(phones.getColumnIndex(StringDecoder.decode("", "")));

            // 查询电话号码
            Cursor phoneNumbers = cr.query(
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    StringDecoder.decode("", "") + contactId,
                    null,
                    null);
            if (phoneNumbers != null && phoneNumbers.getCount() > 0) {
                phoneNumbers.moveToFirst();
                result[1] = phoneNumbers.getString(phoneNumbers.getColumnIndex(StringDecoder.decode("", "")));
                phoneNumbers.close();
            }

            // 查询电子邮箱
            Cursor emails = cr.query(
                    ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                    null,
                    StringDecoder.decode("", "") + contactId,
                    null,
                    null);
            if (emails != null && emails.getCount() > 0) {
                emails.moveToFirst();
                result[2] = emails.getString(emails.getColumnIndex(StringDecoder.decode("", "")));
                emails.close();
            }

            Cursor names = cr.query(
                    ContactsContract.Data.CONTENT_URI,
                    new String[]{
                            StringDecoder.decode("", ""),
                            StringDecoder.decode("", "")
                    },
                    StringDecoder.decode("",
                            "") + contactId,
                    null,
                    null);
            if (names != null && names.getCount() > 0) {
                names.moveToFirst();
                result[3] = names.getString(names.getColumnIndex(StringDecoder.decode("", "")));
                names.close();
            }

            // 查询地址
            Cursor addresses = cr.query(
                    ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI,
                    null,
                    StringDecoder.decode("", "") + contactId,
                    null,
                    null);
            if (addresses != null && addresses.getCount() > 0) {
                addresses.moveToFirst();
                result[4] = addresses.getString(addresses.getColumnIndex(StringDecoder.decode("", "")));
                addresses.close();
            }
            phones.close();
        }
        return result;
    }
}
