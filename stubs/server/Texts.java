// Stand-in data for the app's backend: the news flashes, special topics, fortune phrases, sample painting prompts and
// VIP reviews the stand-in server serves.
package server;

final class Texts {
    private Texts() {
    }

    /** news: days before today, time, text, image name ("" none), video name ("" none) */
    static final String[][] NEWS = {
            {"0", "09:30", "AI写作助手新增周报模板，三步生成一份完整周报。", "news_1", ""},
            {"0", "09:05", "数字人视频通话上线新音色，通话更自然。", "", "news_2"},
            {"0", "08:40", "AI绘画新增水彩与素描两种风格。", "news_3", ""},
            {"0", "08:10", "每日签到奖励升级，连续签到七天可得额外灵气。", "", ""},
            {"1", "21:30", "运势测算支持查看一周、本月和今年运势。", "news_5", ""},
            {"1", "19:45", "创作专题更新：用AI写一首冬天的诗。", "", ""},
            {"1", "17:20", "邀请好友注册，双方各得会员时长。", "news_7", ""},
            {"1", "15:00", "AI助手支持连续追问，回答上下文更连贯。", "", ""},
            {"1", "12:35", "数字人形象新增两套冬季服装。", "news_9", ""},
            {"1", "10:10", "文案生成支持选择语气：正式、活泼、简洁。", "", ""},
            {"2", "22:00", "AI绘画作品可一键分享到朋友圈。", "news_11", ""},
            {"2", "18:30", "语音对话识别准确率进一步提升。", "", ""},
            {"2", "16:15", "M1积分可用于解锁运势报告。", "", ""},
            {"2", "14:40", "创作记录支持按类型查看。", "news_14", ""},
            {"2", "11:20", "新用户注册赠送三天会员。", "", ""},
            {"2", "09:00", "AI写作新增诗歌体裁：绝句与律诗。", "news_16", ""},
            {"3", "20:10", "会员可无限次使用AI绘画。", "", ""},
            {"3", "17:50", "数字人测算师上线星座运势解读。", "news_18", ""},
            {"3", "15:30", "分享快讯可获得灵气奖励。", "", ""},
            {"3", "13:05", "AI助手新增翻译与润色功能。", "", ""},
            {"3", "10:45", "创作专题：用AI写一份年终总结。", "news_21", ""},
            {"4", "19:00", "礼品卡可赠送给好友。", "", ""},
            {"4", "16:20", "AI绘画支持三种画面比例。", "news_23", ""},
            {"4", "11:00", "通话时长套餐上新。", "", ""},
            {"4", "08:30", "星球社区今日开放。", "news_25", ""}};

    /** topics: title, summary, page name */
    static final String[][] TOPICS = {
            {"AI写作入门", "三分钟学会用AI写一篇文章", "writing"},
            {"AI绘画指南", "从一句话到一幅画", "painting"},
            {"数字人的一天", "和你的数字人聊聊天", "digital"},
            {"星座运势解读", "看懂你的运势报告", "astro"}};

    /** sample prompts for text to image, served beside those of stored paintings */
    static final String[] PROMPTS = {"雪山下的湖泊，清晨的阳光", "一只在窗台上晒太阳的橘猫", "霓虹灯下的未来城市夜景", "开满樱花的小路，春天"};

    /** VIP reviews: name, content, avatar image name */
    static final String[][] REVIEWS = {
            {"小林", "写周报省了好多时间，会员很值。", "review_1"},
            {"阿杰", "数字人通话很自然，每天都会聊几句。", "review_2"},
            {"Mia", "AI绘画风格多，做头像很好看。", "review_3"}};

    /** fortune phrases by field: a good and a plain reading each */
    static final String[][] FORTUNE = {
            {"day_notice", "宜主动沟通，忌拖延", "宜静心整理，忌冲动消费"},
            {"general_txt", "整体运势上扬，计划容易推进。", "整体运势平稳，按部就班即可。"},
            {"love_txt", "感情甜蜜，适合表达心意。", "感情平淡，多些耐心与陪伴。"},
            {"work_txt", "工作效率高，容易得到认可。", "工作节奏平稳，注意细节。"},
            {"money_txt", "财运不错，可能有意外收获。", "财运一般，量入为出。"},
            {"analysis", "你们性格互补，相处融洽。", "你们需要多些理解与包容。"},
            {"grxz", "多与朋友交流", "早睡早起"},
            {"qiyun", "贵人相助", "稳中求进"},
            {"jiaoyun", "事业转折", "生活调整"},
            {"note", "保持好心情，好运自然来。", "放慢脚步，照顾好自己。"}};
}
