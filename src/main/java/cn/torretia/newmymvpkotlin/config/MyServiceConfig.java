/*
 * Holds mutable server base URLs; BASE_URL stays null until some code assigns it.
 */
package cn.torretia.newmymvpkotlin.config;

public class MyServiceConfig {

      public static  String NanJing_BASE_URL ="http://api.example:8080/";
      public static  String WATERMARK_BASE_URL ="http://api.example:8080/";
      public static  String BASE_URL;
}
