package com.zensanex.ads.impl;

import com.zensanex.ads.AdConfigManager;
import com.zensanex.ads.AdManager;

/**
 * MobFox's place beside the other networks. MobFox is off: AdNetwork holds no instance of it, so
 * it has no SDK calls.
 */
public abstract class MobFoxAdFactory extends AdConfigManager implements AdManager {
}
