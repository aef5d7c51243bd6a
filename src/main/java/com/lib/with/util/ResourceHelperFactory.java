/*
 * Looks up this app's resource ids by name through Resources.getIdentifier, searching the
 * context's own package under the color, id, layout, drawable or string type. getString turns a
 * name into an id and then into its text. getNamedStrings uses reflection over the public fields
 * of the generated R.string class to pair every string resource name with its text. A lookup that
 * throws is caught and printed, giving 0 for an id or null for a string; an unknown name gives 0
 * from getIdentifier itself. Each getHelper call returns a new helper bound to the given context.
 */
package com.lib.with.util;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import com.mcu.game.word.remind.free.R;

public class ResourceHelperFactory {
    private static ResourceHelperFactory instance;
    private ResourceHelperFactory(){}
    private ResourceHelper createHelper(Context context){ return new ResourceHelper(context); }
    public static ResourceHelper getHelper(Context context){
        if(instance == null) instance = new ResourceHelperFactory();
        return instance.createHelper(context);
    }

    public class ResourceHelper{
        private Context context;
        private ResourceHelper(Context context){
            this.context = context;
        }

        /**
         * Does no setup and returns the same helper, so it can be dropped from a call chain
         * without changing anything.
         */
        public ResourceHelper build(){
            return this;
        }
        public ArrayList<String[]> getNamedStrings(){
            ArrayList<String[]> strings = new ArrayList<>();
            // Each public field of R.string is named after its resource, so the field name can be
            // passed straight to the name-based lookup below.
            Field[] fields = R.string.class.getFields();
            for (int i = 0; i < fields.length; i ++){
                // Each entry is {name, text}; the text goes through a new helper with the same
                // context, so an unresolvable name yields a null second element.
                strings.add(new String[]{
                        fields[i].getName(),
                        ResourceHelperFactory.getHelper(context).getString(fields[i].getName())
                });
            }

            return strings;
        }
        /**문자열로 리소스 아이디 값 얻기
         * @param resourceName - 내부 리소스 명
         * */
        public int getColorId(String resourceName){
            // Stays 0 when the lookup throws; getIdentifier also returns 0 itself when no resource
            // has that name and type.
            int usableId = 0;
            try {
                usableId = context.getResources().getIdentifier(resourceName, "color", context.getPackageName());
            }catch (Exception e){
                e.printStackTrace();
            }

            return usableId;
        }
        /**문자열로 리소스 아이디 값 얻기
         * @param resourceName - 내부 리소스 명
         * */
        public int getViewId(String resourceName){
            int usableId = 0;
            try {
                usableId = context.getResources().getIdentifier(resourceName, "id", context.getPackageName());
            }catch (Exception e){
                e.printStackTrace();
            }

            return usableId;
        }
        /**문자열로 리소스 아이디 값 얻기
         * @param resourceName - 내부 리소스 명
         * */
        public int getLayoutId(String resourceName){
            int usableId = 0;
            try {
                usableId = context.getResources().getIdentifier(resourceName, "layout", context.getPackageName());
            }catch (Exception e){
                e.printStackTrace();
            }

            return usableId;
        }
        /**문자열로 리소스 아이디 값 얻기
         * @param resourceName - 내부 리소스 명
         * */
        public int getDrawableId(String resourceName){
            int usableId = 0;
            try {
                usableId = context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
            }catch (Exception e){
                e.printStackTrace();
            }

            return usableId;
        }
        /**문자열로 리소스 아이디 값 얻기
         * @param resourceName - 내부 리소스 명
         * */
        public int getStringId(String resourceName){
            int usableId = 0;
            try {
                usableId = context.getResources().getIdentifier(resourceName, "string", context.getPackageName());
            }catch (Exception e){
                e.printStackTrace();
            }

            return usableId;
        }
        /**
         * @param resourceName - 내부 리소스 명
         * */
        public String getString(String resourceName){
            String usableString = null;
            try {
                // An unknown name gives id 0, and getString(0) throws Resources.NotFoundException,
                // which is caught, so the method returns null.
                usableString = context.getResources().getString(getStringId(resourceName));
            }catch (Exception e){
                e.printStackTrace();
            }

            return usableString;
        }
    }
}
