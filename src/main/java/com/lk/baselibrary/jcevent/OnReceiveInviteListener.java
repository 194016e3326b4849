/*
 * A single callback with no arguments, so the listener learns only that an invitation came.
 */
package com.lk.baselibrary.jcevent;

/**
 * Told by JCManager of an incoming video call invitation.
 */
public interface OnReceiveInviteListener {
    void receiveInvite();
}
