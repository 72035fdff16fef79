// Stand-in for the GroMore (bytedance msdk) RewardItem handed to onRewardVerify.
package com.bytedance.msdk.api.reward;

public class RewardItem {
}
