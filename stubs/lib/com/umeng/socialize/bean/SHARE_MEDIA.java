// Plain stand-in for the UMeng share SDK's com.umeng.socialize.bean.SHARE_MEDIA: the share-target type (the app
// only names the type and uses no target; no sharing service is reached).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
}
