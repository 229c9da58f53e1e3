// Stands in for the Pangle SDK's video page callback under its minified name (com.bytedance.sdk.openadsdk.core.video.c.b),
// not in the project: a video ad page that implements it is told, by r(), that its show has been reported. No page in
// the project implements it (the video ad pages are not in the project).
package com.bytedance.sdk.openadsdk.core.video.c;

public interface b_2 {

    void r();
}
