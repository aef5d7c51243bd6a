/*
 * Wraps PackageManager lookups behind two query objects made by static factories, which lazily
 * create one shared PackageHelper because both are inner classes. InstalledPackages lists package
 * names and reads the calling app's version code; PackageQuery fetches one package's info at
 * construction and answers from that stored result. Lookup failures are logged and become 0, false
 * or a null field rather than exceptions.
 */
package com.lib.with.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public class PackageHelper {

    private static PackageHelper instance;

    private PackageHelper(){}

    private InstalledPackages newPackageList(Context context){
        return new InstalledPackages(context);
    }

    private PackageQuery newPackageQuery(Context context, String name){
        return new PackageQuery(context, name);
    }

    public static InstalledPackages getPackageList(Context context){
        if(instance == null){
            instance = new PackageHelper();
        }
        return instance.newPackageList(context);
    }

    public static PackageQuery getPackageQuery(Context context, String name){
        if(instance == null){
            instance = new PackageHelper();
        }
        return instance.newPackageQuery(context, name);
    }

    public class InstalledPackages {

        private PackageManager packageManager;
        private Context context;

        private InstalledPackages(Context context) {
            this.context = context;
            packageManager = context.getPackageManager();
        }

        /**
         * With userApps true, keeps only packages that are neither system nor updated-system apps
         * and that have a launcher intent; with false, every installed package name is returned.
         */
        public ArrayList<String> listInstalledPackages(boolean userApps){
            ArrayList<String> list = new ArrayList<>();
            List<PackageInfo> apps = packageManager.getInstalledPackages(PackageManager.GET_META_DATA);
            for(PackageInfo pack : apps){
                if(userApps){
                    if(    (pack.applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo
                            .FLAG_UPDATED_SYSTEM_APP)) == 0
                            && packageManager.getLaunchIntentForPackage(pack.packageName) != null) {
                        list.add(pack.packageName);
                    }
                }else{
                    list.add(pack.packageName);
                }
            }
            return list;
        }

        /**
         * Version code of the app that owns the stored context, or 0 if the lookup throws.
         */
        public int getVersionCode(){
            try{
                return packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
            }catch(Exception e){
                e.printStackTrace();
            }
            return 0;
        }
    }

    public class PackageQuery {

        private PackageManager packageManager;
        private PackageInfo packageInfo;

        /**
         * packageInfo stays null when the lookup fails, which isSystemApp then reports as false.
         */
        private PackageQuery(Context context, String packageName){
            packageManager = context.getPackageManager();
            try {
                packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        public boolean isSystemApp(){
            return packageInfo != null && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1;
        }
    }

}
