/*
 * Looks up Android resource IDs by name at run time instead of through generated R constants.
 * Every typed getter passes a fixed type string from the public fields to getResourceId. That
 * method asks the Context's Resources for an identifier in the app's own package.
 */
package com.ck.framework.util;

import android.content.Context;
import android.util.Log;

public class ResourceUtils {
    /**
     * These type names are public and not final, so any caller can reassign one and change what
     * every matching getter looks up.
     */
    public static String drawableType = "drawable";
    public static String stringType = "string";
    public static String layoutType = "layout";
    public static String styleType = "style";
    public static String colorType = "color";
    public static String dimenType = "dimen";
    public static String animType = "anim";
    public static String attrType = "attr";
    public static String idType = "id";
    public static String menuType= "menu";
    public static int getAnimId(String name,Context context){
        return getResourceId(name,animType,context);
    }

    /**
     * When the lookup returns normally its value always replaces the -1 start value, and
     * getIdentifier returns 0 when no resource matches.
     */
    public static int getResourceId(String name,String type,Context context){
        int id = -1;
        try {
           id = context.getResources().getIdentifier(name,type,context.getPackageName());
        }catch (Exception ex){
            ex.printStackTrace();
            Log.d("RaStar","get resources exception. resources no found -->\nname --> "+name +"\ntype --> "+type);
            // When the lookup throws, for example on a null Context, the fixed value 2130706432 is
            // returned instead of 0, so 0 alone does not signal every failure.
            return 2130706432;
        }
        return id;
    }

    public static int getColorId(String name,Context context){
        return getResourceId(name,colorType,context);
    }

    public static int getDrawableId(String name,Context context){
        return getResourceId(name,drawableType,context);
    }

    public static int getLayoutId(String name,Context context){
        return getResourceId(name,layoutType,context);
    }

    public static int getMenuId(String name,Context context){
        return getResourceId(name,menuType,context);
    }

    public static int getStringId(String name,Context context){
        return getResourceId(name,stringType,context);
    }

    public static int getStyleId(String name,Context context){
        return getResourceId(name,styleType,context);
    }

    public static int getDimenId(String name,Context context){
        return getResourceId(name,dimenType,context);
    }

    public static int getAttrId(String name,Context context){
        return getResourceId(name,attrType,context);
    }

    public static int getIdId(String name,Context context){
        return getResourceId(name,idType,context);
    }
}
