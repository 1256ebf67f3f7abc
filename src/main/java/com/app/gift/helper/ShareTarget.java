/*
 * Decides which SDK call ShareTask makes and how share packs the image.
 */
package com.app.gift.helper;

/**
 *         分享目标
 */

enum ShareTarget {
    QQ_FIREND, QZONE
}
