/*
 * On invoke, returns the log text for an init call, including its config.
 */
package singular

import analytics.InitConfig

class InitMessage(val initConfig: InitConfig) : () -> Any {
    override fun invoke(): Any {
        return "init $initConfig"
    }
}
