/*
 * Declares a logger front end. addAdapter and clearLogAdapters manage its set of adapters, json
 * and xml take structured text, and log takes the priority, tag, message and throwable directly.
 */
package com.ck.sdk.logger;

public interface Printer {

    Printer t(String tag);

    void addAdapter(LogAdapter adapter);

    /**
     * 打印debug
     */
    void d( Object object);

    void d( String message,  Object... args);

    /**
     * 打印error
     */
    void e( String message,  Object... args);

    void e( Throwable throwable, String message,  Object... args);

    /**
     * 打印信息
     */
    void i( String message,  Object... args);

    void v( String message,  Object... args);

    void w( String message,  Object... args);



    void wtf( String message,  Object... args);


    void json( String json);

    void xml( String xml);

    void clearLogAdapters();

    void log(int priority, String tag, String message, Throwable throwable);

}
