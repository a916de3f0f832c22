package ai.misato

import android.app.Application

class MainApplication : Application()
