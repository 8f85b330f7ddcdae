package com.peldavel.infrastructure.auth.repository.local
