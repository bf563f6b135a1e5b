/*
 * Callback contract with one no-argument method, granted, for implementers.
 */
package cn.torretia.newmymvpkotlin.listener;

public interface IOnGrantedPermission {
    void granted();
}
