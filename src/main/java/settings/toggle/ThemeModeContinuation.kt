package settings.toggle
