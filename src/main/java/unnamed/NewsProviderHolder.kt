/*
 * Creates the news provider by reflectively instantiating a configured class name.
 */
package unnamed

class NewsProviderHolder {
    companion object {
        fun createProvider(): NewsApi {
            // 通过配置的类名反射创建新闻提供者实例
            return Class.forName(DateUtils3.getProviderClassName()).newInstance() as NewsApi
        }
    }
}
