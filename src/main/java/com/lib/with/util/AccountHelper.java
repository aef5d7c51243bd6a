package com.lib.with.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.util.ArrayList;

/**
    account helper
    
    <p><strong>항목</strong></p>
    <li> ｛AccountInfo｝ - 계정정보를 추출하는 클래스
    <li> ｛getInfo()｝ = 계정정보 유틸리티를 제작하는 메소드
    <li> ｛getAccountNames()｝ = 지금의 계정이름집합을 구하는 메소드
    <li> ｛getGoogleAccount()｝ = 지금의 구글계정이름을 구하는 메소드
    <li> ｛getEmailAccounts()｝ = 지금의 이메일계정 이름집합을 구하는 메소드
    
*/
public class AccountHelper {
    private static AccountHelper instance;
    private AccountHelper() {
    }
    /**
     * Each call builds a new AccountInfo bound to the given context. The helper instance only
     * serves as the outer object that AccountInfo needs.
     */
    private AccountInfo newInfo(Context context) {
        return new AccountInfo(context);
    }
    
    /**
        account information
        <br> - 사용자계정정보를 추출하는 클래스
    */
    public class AccountInfo {
        private AccountManager accountManager;
        
        private AccountInfo(Context context) {
            this.accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
        }
        /**
            지금의 계정이름집합을 구한다.
            @return 계정이름집합
        */
        public String[] getAccountNames() {
            // With no accounts this returns null, not an empty array, so callers must check for
            // null.
            Account[] accounts = accountManager.getAccounts();
            String[] mAccountNames = null;
            if (accounts != null && accounts.length > 0) {
                mAccountNames = new String[accounts.length];
                for (int i = 0; i < accounts.length; i++) {
                    mAccountNames[i] = accounts[i].name;
                }
            }
            return mAccountNames;
        }
        /**
            지금의 이메일계정 이름집합을 구한다.
            @return 이메일계정이름집합
        */
        public String[] getEmailAccounts() {
            ArrayList<String> names = new ArrayList<String>();
            Account[] accounts = accountManager.getAccounts();
            if (accounts != null && accounts.length > 0) {
                for (int i = 0; i < accounts.length; i++) {
                    // Only the name decides what counts as an e-mail account: any name containing
                    // "@" is taken, whatever the account type.
                    if (accounts[i].name.contains("@")) {
                        names.add(accounts[i].name);
                    }
                }
            }
            // With no matching accounts the list handed to ListUtil is empty. getAccountNames
            // returns null in the same case.
            return ListUtil.wrap(names).toArray();
        }
        /**
            지금의 구글계정이름을 구한다.
            @return 구글계정이름
        */
        public String getGoogleAccount() {
            Account[] accounts = accountManager.getAccounts();
            String u = null;
            if (accounts != null) {
                for (int i = 0; i < accounts.length; i++) {
                    // The first account of type "com.google" wins, in the order getAccounts
                    // returns them. The result is null when there is none.
                    if (accounts[i].type.equals("com.google")) {
                        u = accounts[i].name;
                        break;
                    }
                }
            }
            return u;
        }
        
    }
    /**
        account information 을 구한다.
        @return AccountInfo
    */
    public static AccountInfo getInfo(Context context) {
        if (instance == null) {
            instance = new AccountHelper();
        }
        return instance.newInfo(context);
    }
}
