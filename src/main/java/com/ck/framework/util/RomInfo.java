/*
 * Holds one package-visible name string, readable through a getter and shown by toString.
 */
package com.ck.framework.util;

/**
 * ROM信息实体类
 */
public class RomInfo {
    String name;

    public String getName() {
        return name;
    }



    @Override
    public String toString() {
        return "RomInfo{" +
                "name=" + name +
                '}';
    }


}
