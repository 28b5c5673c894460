package service

enum class ServiceType { SERVICE_SETTING }
