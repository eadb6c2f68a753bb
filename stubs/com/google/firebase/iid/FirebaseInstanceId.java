// Stand-in for Firebase instance ids (scrambled members kept as the caller uses them); there is no Firebase server here.
package com.google.firebase.iid;

import LQx.VCZz;
import uR3.Vk7w;

public class FirebaseInstanceId {
    public static Vk7w esrcQ = new Vk7w();

    public static FirebaseInstanceId getInstance(VCZz app) {
        return new FirebaseInstanceId();
    }

    public void FrtFp() {
    }
}
