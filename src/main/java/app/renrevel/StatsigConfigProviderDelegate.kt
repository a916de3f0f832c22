/*
 * Exposes a StatsigConfigProvider on any Context, built from that Context's statsigUserManager.
 */
package app.renrevel

import ai.misato.statsig.StatsigConfigProvider
import android.content.Context
import delegates.PropertyDelegate

val Context.statSigConfigProvider by PropertyDelegate { StatsigConfigProvider(statsigUserManager) }
