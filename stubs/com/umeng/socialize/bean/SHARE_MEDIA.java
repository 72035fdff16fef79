// Stand-in for the Umeng share SDK's SHARE_MEDIA (share platform); the app reads no platform.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
}
