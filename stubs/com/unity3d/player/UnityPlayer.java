// Stand-in for Unity's player: prints and keeps each message sent to Unity.
package com.unity3d.player;

public class UnityPlayer {

    public static volatile String lastMessage;

    /**
     * Unlike Unity, this delivers nothing to any game object.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println(gameObject + " " + method + " " + message);
        lastMessage = message;
    }
}
