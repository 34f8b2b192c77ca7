/*
 * Declares the SQLUtils class, which holds no fields or methods.
 */
package me.melleVio.modeHub.utils;

public class SQLUtils {

}
